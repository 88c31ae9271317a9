/*
 * Opens the ticket-details description screen for one ticket. The ticket id and the encoded
 * description go in as query arguments.
 */
package com.solvira.ticketing.ticket.navigation

import androidx.navigation.NavController
import com.solvira.commons.navigation.encodeNavArg

internal class TicketingNavHostTicketDetailsContainerScreenComposableClosure3x2(private val navController: NavController) :
        Function2<Int, String, Unit> {
    override fun invoke(ticketId: Int, description: String) {
        val encodedDescription = description.encodeNavArg()
        // The Int id goes into the route as plain digits, for example 42 becomes TICKET_ID_ARG=42.
        // Only the free-text description needs encoding.
        navController.navigate("${TicketRoute.TicketDetailsDescription.route}?TICKET_ID_ARG=$ticketId&TICKET_DESCRIPTION_ARG=$encodedDescription")
    }
}

/*
 * Opens the add-note screen for one ticket, with the ticket id added to the route as a path
 * segment.
 */
package com.solvira.ticketing.ticket.navigation

import androidx.navigation.NavController

internal class TicketingNavHostTicketDetailsContainerScreenComposableClosure3x3(private val navController: NavController) :
        Function1<Int, Unit> {
    override fun invoke(ticketId: Int) {
        navController.navigate("${TicketRoute.AddNote.route}/$ticketId")
    }
}

/*
 * Opens the details of a ticket chosen from the list, building the route from the id and subject.
 * No nav options are applied here.
 */
package com.solvira.ticketing.ticket.navigation

import androidx.navigation.NavController

internal class TicketingNavHostTicketListScreenComposableClosure1x3(private val navController: NavController): Function2<Int, String, Unit> {
    override fun invoke(ticketId: Int, subject: String) {
        navController.navigate(getTicketDetailsRoute(ticketId, subject))
    }
}

/*
 * After the ticket is created, moves to that ticket's details. It builds the route from the id and
 * subject and applies applyNavOptions to the navigation options.
 */
package com.solvira.ticketing.ticket.navigation

import androidx.navigation.NavController
import navoptions.applyNavOptions

internal class TicketingNavHostAddTicketScreenComposableClosure2x9(private val navController: NavController) :
        Function2<Int, String, Unit> {
    override fun invoke(ticketId: Int, subject: String) {
        // The lambda runs on the NavOptionsBuilder for this navigate call. The same navController
        // is passed to applyNavOptions.
        navController.navigate(getTicketDetailsRoute(ticketId, subject)) {
            applyNavOptions(navController)
        }
    }
}

package com.solvira.ticketing.ticket.navigation

import androidx.navigation.NavHostController

/**
 * The Dispatch Ticket Details action to navigate to the ticket details screen.
 * @param navController The navigation controller instance to manage navigation.
 */
internal class TicketingNavHostTicketSearchScreenComposableClosure1x2(private val navController: NavHostController) :
    (Int, String) -> Unit {

    override fun invoke(id: Int, subject: String) {
        navController.navigate(
            getTicketDetailsRoute(
                id,
                subject,
            )
        )
    }
}

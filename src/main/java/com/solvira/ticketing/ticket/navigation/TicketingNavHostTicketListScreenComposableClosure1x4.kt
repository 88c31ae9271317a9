package com.solvira.ticketing.ticket.navigation

import androidx.navigation.NavHostController

/**
 * The Dispatch Add Ticket action to navigate to the [TicketRoute.AddTicket] screen.
 * @param navController The navigation controller instance to manage navigation.
 */
internal class TicketingNavHostTicketListScreenComposableClosure1x4(private val navController: NavHostController) :
    () -> Unit {

    /** Called when the parent passes an event to be handled. **/
    override fun invoke() {
        navController.navigate(TicketRoute.AddTicket.route)
    }
}

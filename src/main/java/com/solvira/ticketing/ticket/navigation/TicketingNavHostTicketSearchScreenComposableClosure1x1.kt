package com.solvira.ticketing.ticket.navigation

import androidx.navigation.NavHostController

/**
 * The Dispatch Navigate Up action to navigate back to the previous screen.
 * @param navController The navigation controller instance to manage navigation.
 */
internal class TicketingNavHostTicketSearchScreenComposableClosure1x1(private val navController: NavHostController) :
    () -> Unit {

    override fun invoke() {
        navController.navigateUp()
    }
}

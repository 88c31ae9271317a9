/*
 * Back action for the ticket-details container: each call runs navigateUp on the shared
 * NavController.
 */
package com.solvira.ticketing.ticket.navigation

import androidx.navigation.NavController

internal class TicketingNavHostTicketDetailsContainerScreenComposableClosure3x1(private val navController: NavController) : Function0<Unit> {
    override fun invoke() {
        navController.navigateUp()
    }
}

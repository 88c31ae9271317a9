/*
 * Opens ticket search from the ticket list. The current list is handed over through a shared view
 * model, not as a route argument, and then the search route is navigated to.
 */
package com.solvira.ticketing.ticket.navigation

import androidx.navigation.NavController
import com.solvira.ticketing.ticket.navigation.shared.TicketListSharedViewModel
import support.ticket.model.TicketItem

internal class TicketingNavHostTicketListScreenComposableClosure1x2(
    private val sharedViewModel: TicketListSharedViewModel,
    private val navController: NavController
) : Function1<List<TicketItem>, Unit> {
    override fun invoke(list: List<TicketItem>) {
        // The list is stored before navigate is called, so the shared view model already holds it
        // when the search destination is reached.
        sharedViewModel.updateList(list)
        navController.navigate(route = TicketRoute.TicketSearch.route)
    }
}

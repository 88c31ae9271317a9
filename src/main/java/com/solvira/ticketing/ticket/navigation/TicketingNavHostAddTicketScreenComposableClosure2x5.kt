/*
 * Opens the priority picker, passing the chosen Priority, if there is one, as an encoded query
 * argument on the priority route.
 */
package com.solvira.ticketing.ticket.navigation

import androidx.navigation.NavController
import com.solvira.commons.navigation.encodeNavArg
import support.ticket.model.Priority

internal class TicketingNavHostAddTicketScreenComposableClosure2x5(private val navController: NavController) :
        Function1<Priority?, Unit> {
    override fun invoke(selectedPriority: Priority?) {
        // With no priority chosen, the argument becomes the text null in the route.
        val encodedPriority = selectedPriority?.encodeNavArg()
        navController.navigate("PRIORITY_ROUTE?PRIORITY_ARG=$encodedPriority")
    }
}

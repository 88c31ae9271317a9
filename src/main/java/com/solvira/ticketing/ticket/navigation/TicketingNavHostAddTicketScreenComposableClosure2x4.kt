/*
 * Opens the description input screen, passing the current description text as one encoded query
 * argument.
 */
package com.solvira.ticketing.ticket.navigation

import androidx.navigation.NavController
import com.solvira.commons.navigation.encodeNavArg

internal class TicketingNavHostAddTicketScreenComposableClosure2x4(private val navController: NavController) :
        Function1<String, Unit> {
    override fun invoke(description: String) {
        // The description is non-null, so it is always encoded, and an empty string is encoded as
        // well.
        val encodedDescription = description.encodeNavArg()
        navController.navigate("INPUT_DESCRIPTION_ROUTE?DESCRIPTION_ARG=$encodedDescription")
    }
}

/*
 * Sets up one screen argument for the navigation graph as a reusable function object. Its invoke
 * runs on the builder for that argument and makes it an Int.
 */
package com.solvira.ticketing.ticket.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

// Integer nav argument that defaults to 0.
internal object TicketingNavHostAddTicketScreenComposableClosure : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.IntType
        builder.defaultValue = 0
    }
}

/*
 * Declares the argument it configures as an Int, with no default value set here.
 */
package com.solvira.ticketing.ticket.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object TicketingNavHostTicketDetailsDescriptionScreenComposableClosure : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.IntType
    }
}

/*
 * Fixed route strings for the CC navigation graph and its two screens.
 */
package com.solvira.ticketing.ticket.navigation

sealed class CCRoute(val route: String) {

    data object Graph : CCRoute("cc_graph")

    data object SelectCC : CCRoute("select_cc")

    data object AddCC : CCRoute("add_cc")
}

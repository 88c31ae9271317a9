package com.solvira.ticketing.ticket.navigation

sealed class CCRoute(val route: String) {

    data object Graph : TicketRoute("cc_graph")

    data object SelectCC : TicketRoute("select_cc")

    data object AddCC : TicketRoute("add_cc")
}

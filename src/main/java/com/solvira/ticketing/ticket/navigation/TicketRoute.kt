package com.solvira.ticketing.ticket.navigation

/**
 * Routes des écrans liés aux tickets (TicketList, TicketDetails, etc.).
 */
sealed class TicketRoute(val route: String) {
    // Liste des tickets
    data object TicketList : TicketRoute("ticket_list")

    // Recherche de tickets
    data object TicketSearch : TicketRoute("ticket_search")

    // Détails d’un ticket
    data object TicketDetails : TicketRoute("ticket_details")

    // Détails de la description d’un ticket
    data object TicketDetailsDescription : TicketRoute("ticket_details_description")

    // Écran pour ajouter un ticket
    data object AddTicket : TicketRoute("add_ticket")

    // Écran pour ajouter une note à un ticket
    data object AddNote : TicketRoute("add_note")

    // Graphe de navigation pour les tickets
    data object Graph : TicketRoute("ticket_graph")
}

/**
 * Route of the details of ticket [ticketId]; the subject is shown as the title.
 */
fun getTicketDetailsRoute(ticketId: Int, subject: String): String =
    "${TicketRoute.TicketDetails.route}?TICKET_ID_ARG=$ticketId&TICKET_SUBJECT_ARG=${android.net.Uri.encode(subject)}"

package com.solvira.ticketing.ticket.presentation.list.model

import support.ticket.status.TicketStatus
import support.ticket.model.TicketItem

/**
 * [TicketListContent] is a data class that accepts `All Ticket List`,
 * `Active Ticket List`, `Completed Ticket List` and`All status List`
 * to display all of them inside Ticket List Screen
 *
 * @param allTicketList The list of all type of tickets
 * @param activeTicketList The list of active tickets
 * @param completedTicketList The list of completed tickets
 * @param ticketStatusList The list of all ticket statuses
 */
data class TicketListContent(
    val allTicketList: List<TicketItem>,
    val activeTicketList: List<TicketItem>,
    val completedTicketList: List<TicketItem>,
    val ticketStatusList: List<TicketStatus>,
)

package app.ticketlist

import com.solvira.ticketing.ticket.presentation.list.model.TicketListContent

/** UI state when the ticket list is loaded and ready for the user to operate with. */
data class Idle(val ticketListContent: TicketListContent): TicketListUiState()

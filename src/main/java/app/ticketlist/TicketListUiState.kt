package app.ticketlist

/** UI state of the ticket list screen. */
sealed class TicketListUiState {
    /** The statuses and tickets are loading. */
    data object AuthTokenBlock : TicketListUiState()

    /** Loading failed for lack of a connection; the screen offers a retry. */
    data object ConnectionErrorState : TicketListUiState()
}

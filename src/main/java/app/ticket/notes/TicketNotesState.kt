package app.ticket.notes

/** UI state of the notes tab of a ticket; [Idle] carries the notes. */
sealed class TicketNotesState

/** The notes are loading. */
data object Loading : TicketNotesState()

/** The notes could not be loaded for lack of a connection. */
data object ConnectionError : TicketNotesState()

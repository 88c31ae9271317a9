/*
 * Screen state that carries the ticket notes list to show once a load, attachment refresh or
 * failed load finishes.
 */
package app.ticket.notes

import app.ticket.model.TicketNote

data class Idle(
    val ticketNotesList: List<TicketNote>
) : TicketNotesState()

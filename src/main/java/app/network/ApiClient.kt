package app.network

import app.notes.api.TicketNoteApi

/**
 * Holds the ticket-note service the note use cases reach through `service`.
 */
class ApiClient(val service: TicketNoteApi)

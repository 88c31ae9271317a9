package app.formviewmodel

/** A change of the custom fields of the create-ticket form. */
sealed class TicketEvent

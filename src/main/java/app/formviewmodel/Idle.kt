/*
 * Transition state that holds the ticket's current list of custom fields.
 */
package app.formviewmodel

import support.ticket.model.TicketCustomField

data class Idle(val ticketCustomFields: List<TicketCustomField>): TransitionState()

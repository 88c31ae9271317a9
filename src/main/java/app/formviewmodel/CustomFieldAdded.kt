/*
 * Event that carries a ticket custom field which was added.
 */
package app.formviewmodel

import support.ticket.model.TicketCustomField

class CustomFieldAdded(val customField: TicketCustomField) : TicketEvent()

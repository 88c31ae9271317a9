/*
 * Event that carries a ticket custom field which was removed.
 */
package app.formviewmodel

import support.ticket.model.TicketCustomField

class CustomFieldRemoved(val customField: TicketCustomField) : TicketEvent()

/*
 * Idle ticket state holding loaded details, or null when loading yielded none.
 */
package ticket.screen

import support.ticket.model.TicketDetails

data class TicketIdleState(val ticketDetails: TicketDetails?) : TicketState() {
    override fun toString(): String = "Idle(ticketDetails=$ticketDetails)"
}

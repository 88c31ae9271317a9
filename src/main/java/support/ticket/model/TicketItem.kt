/*
 * Summary row for a ticket list, holding the last interaction as two preformatted strings rather
 * than a date type.
 */
package support.ticket.model

import support.ticket.status.TicketStatus

data class TicketItem (

    val id: Int,
    val status: TicketStatus,
    val subject: String,
    val description: String,
    val lastInteractionString: String,
    val lastInteractionFormattedDate: String,
)

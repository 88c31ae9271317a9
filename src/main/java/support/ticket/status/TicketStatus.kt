package support.ticket.status

/**
 * A ticket status: its [id], [name] and shown [displayName]; [statusId] is the status it derives
 * from, which decides its colour and list.
 */
data class TicketStatus(
    val id: Int?,
    val name: String,
    val displayName: String,
    val statusId: Int?
)

package app.ticket.model

data class TicketNote(
    val id: Int,
    val activityId: Int?,
    val appUserContact: AppUserContact,
    val attachments: List<TicketFieldAttachment>,
    val body: String?,
    val formattedDateTime: String,
)

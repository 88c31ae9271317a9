/*
 * Data record for one ticket note: author contact, optional body and activity id, attachments, a
 * formatted date string and an optional creation date.
 */
package app.ticket.model

import attachment.Attachment

data class TicketNote(
    val id: Int,
    val activityId: Int?,
    val appUserContact: AppUserContact,
    val attachments: List<Attachment>,
    val body: String?,
    val formattedDateTime: String,
    val creationDate: Double?,
)

/*
 * Ticket note data: ids, user contact, attachments, creation time as a Double and an HTML body,
 * with all fields nullable.
 */
package com.solvira.ticketing.note.data.model

import com.solvira.attachment.data.model.AttachmentDto

data class TicketNoteDto(
    val id: Int?,
    val activityId: Int?,
    val appUserContact: AppUserContactDto?,
    val attachments: List<AttachmentDto>?,
    val createTime: Double?,
    val htmlBody: String?
)

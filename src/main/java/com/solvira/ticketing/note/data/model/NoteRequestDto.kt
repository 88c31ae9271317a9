/*
 * Holds a nullable HTML body and a non-null list of uploads.
 */
package com.solvira.ticketing.note.data.model

import com.solvira.attachment.data.model.AttachmentDto

data class NoteRequestDto(
    val htmlBody: String?,
    val uploads: List<AttachmentDto>
)

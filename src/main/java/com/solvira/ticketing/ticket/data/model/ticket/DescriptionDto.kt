/*
 * Carries a nullable HTML body string and a nullable list of AttachmentDto uploads.
 */
package com.solvira.ticketing.ticket.data.model.ticket

import com.solvira.attachment.data.model.AttachmentDto

data class DescriptionDto(
    val htmlBody: String?,
    val uploads: List<AttachmentDto>?,
)

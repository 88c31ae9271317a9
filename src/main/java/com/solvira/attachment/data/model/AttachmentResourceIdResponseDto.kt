/*
 * Wraps a single resource id for an attachment, which may be null.
 */
package com.solvira.attachment.data.model

data class AttachmentResourceIdResponseDto(
    val resourceId: String?,
)

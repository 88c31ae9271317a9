/*
 * Carries a single signed URL for an attachment preview, which may be null.
 */
package com.solvira.attachment.data.model

data class AttachmentPreviewDto(
    val signedUrl: String?,
)

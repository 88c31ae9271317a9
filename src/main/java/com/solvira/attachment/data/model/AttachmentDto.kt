/*
 * Holds one attachment with its nested metadata; every field may be null.
 */
package com.solvira.attachment.data.model

data class AttachmentDto(
    val id: Int?,
    val resourceId: String?,
    val metadata: AttachmentMetaDataDto?,
    val url: String?,
)

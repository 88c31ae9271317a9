/*
 * Carries an attachment's file details; each may be null, and size is kept as a string.
 */
package com.solvira.attachment.data.model

data class AttachmentMetaDataDto(
    val name: String?,
    val mimeType: String?,
    val size: String?,
    val extension: String?,
    val contentId: String?,
    val inline: Boolean?,
)

/*
 * Pairs an entity type with a local file; unlike the other models here, neither is nullable.
 */
package com.solvira.attachment.data.model

import java.io.File

data class AttachmentRequestDto(
    val entityType: String,
    val file: File,
)

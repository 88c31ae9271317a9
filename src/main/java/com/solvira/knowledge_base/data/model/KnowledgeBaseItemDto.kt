/*
 * One knowledge base entry with every field nullable, using the extension and upload status enums
 * for typed values.
 */
package com.solvira.knowledge_base.data.model

data class KnowledgeBaseItemDto(
    val id: Int?,
    val name: String?,
    val folder: Boolean?,
    val updateTime: Long?,
    val extension: ExtensionTypeDto?,
    val resourceId: String?,
    val uploadStatus: UploadStatusDto?,
    val fileId: String?
)

package com.solvira.knowledge_base.domain.model

import java.io.Serializable

/**
 * One folder or document of the knowledge base; [updateTime] is in seconds, [updateDate] the label shown for it.
 */
data class KnowledgeBaseItem(
    val id: Int,
    val name: String,
    val isFolder: Boolean,
    val updateTime: Long,
    val updateDate: String,
    val type: KnowledgeBaseItemType,
    val resourceId: String?,
    val uploadStatus: KnowledgeBaseUploadStatus,
    val fileId: String?,
) : Serializable

enum class KnowledgeBaseItemType {
    FOLDER,
    CSV,
    WORD_DOC,
    NINJA_DOC,
    PDF,
    PPT,
}

enum class KnowledgeBaseUploadStatus {
    SUCCESS,
    ERROR,
}

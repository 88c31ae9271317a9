/*
 * Holds document content twice, as plain text and as HTML, and either may be null.
 */
package com.solvira.knowledge_base.data.model

data class KnowledgeBaseNinjaDocContentDto(
    val text: String?,
    val html: String?
)

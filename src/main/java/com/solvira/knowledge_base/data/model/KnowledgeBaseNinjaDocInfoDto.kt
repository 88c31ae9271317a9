/*
 * Document metadata with nested content and last editor details; every field is nullable,
 * including the ninjaDoc flag.
 */
package com.solvira.knowledge_base.data.model

data class KnowledgeBaseNinjaDocInfoDto(
    val id: Int?,
    val name: String?,
    val updateTime: Long?,
    val content: KnowledgeBaseNinjaDocContentDto?,
    val ninjaDoc: Boolean?,
    val lastUpdatedByUserId: Int?,
    val lastUpdatedByUserName: String?
)

package com.solvira.knowledge_base.navigation

/**
 * Navigation argument carrying a list of extension types (names of KnowledgeBaseItemType).
 */
data class ExtensionTypeListArg(
    val list: List<String>?
)

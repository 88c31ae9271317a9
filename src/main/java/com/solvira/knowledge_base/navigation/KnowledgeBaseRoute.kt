/*
 * Holds the fixed route strings for the knowledge-base graph and its home, search and folder
 * destinations as one closed set.
 */
package com.solvira.knowledge_base.navigation

sealed class KnowledgeBaseRoute(val route: String) {
    data object Graph : KnowledgeBaseRoute("knowledge_base_graph")
    data object Home : KnowledgeBaseRoute("knowledge_base_home_screen")
    data object Search : KnowledgeBaseRoute("knowledge_base_search_screen")
    data object Folder : KnowledgeBaseRoute("knowledge_base_folder_screen")
}

package app.collect

import com.solvira.knowledge_base.domain.model.KnowledgeBaseItem

/**
 * Search state holding the items that match the current query and filters.
 * */
data class Results(val filteredList: List<KnowledgeBaseItem>) : KnowledgeBaseState()

package com.solvira.knowledge_base.presentation.search

import com.google.gson.reflect.TypeToken
import com.solvira.knowledge_base.domain.model.KnowledgeBaseItem

/**
 * Keeps the generic type information of a list of [KnowledgeBaseItem] at runtime,
 * so Gson can deserialize it.
 */
class KnowledgeBaseSearchViewModelOriginalListItemTypeClosure2x1 : TypeToken<List<KnowledgeBaseItem>>()

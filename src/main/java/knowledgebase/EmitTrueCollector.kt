package knowledgebase

suspend fun KnowledgeBaseViewModel.emitTrueCollector() = openSearchRequests.emit(true)

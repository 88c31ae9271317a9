package knowledgebase

import kbapi.KnowledgeBaseService

/**
 * Gives the knowledge-base use cases the [api] service.
 */
class KnowledgeBaseRepository(
    val api: KnowledgeBaseService
)

package com.solvira.knowledge_base.domain.model

/**
 * Thrown when a knowledge base document has no content.
 */
class KnowledgeBaseNinjaDocEmptyContentException : Exception()

package knowledgebase

/**
 * What the knowledge-base home screen shows: the item list, a loading view or the offline error.
 */
sealed class KnowledgeBaseUiState

object LoadingState : KnowledgeBaseUiState()

object ErrorState : KnowledgeBaseUiState()

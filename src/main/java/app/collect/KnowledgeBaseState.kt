package app.collect

/** What the knowledge-base search screen shows: nothing searched yet, or the [Results] of a search. */
sealed class KnowledgeBaseState

data object EmptyResultsState : KnowledgeBaseState()

/*
 * Emits true into the view model's messages flow from a coroutine.
 */
package knowledgebase

suspend fun KnowledgeBaseViewModel.emitTrueCollector() = messages.emit(true)

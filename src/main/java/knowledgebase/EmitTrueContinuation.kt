/*
 * Suspending helper that pushes true into the view model's message flow.
 */
package knowledgebase

private suspend fun KnowledgeBaseViewModel.send() {
        messages.emit(true)
    }

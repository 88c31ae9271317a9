/*
 * Emits true on the view model's visibleEvents flow each time the coroutine body runs.
 */
package app.login.ui

import kotlinx.coroutines.CoroutineScope

class EmitVisibleCoroutine(@JvmField val viewModel: KnowledgeBaseRepository) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.visibleEvents.emit(true)
    }
}

package app.knowledge

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * A one-shot request: [trigger] raises it, the screen acts on it once through [consume], which lowers it again.
 */
class KnowledgeLoader(val scope: CoroutineScope) {
    private val pending = MutableStateFlow(false)
    val flow: StateFlow<Boolean> = pending

    fun trigger() {
        pending.value = true
    }

    fun consume(action: () -> Unit) {
        if (pending.value) {
            action()
            scope.launch { pending.emit(false) }
        }
    }
}

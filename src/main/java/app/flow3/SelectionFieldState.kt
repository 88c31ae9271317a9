package app.flow3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Visibility of a dialog or selection sheet: [flow] emits true when it opens and false when it closes.
 */
class SelectionFieldState(private val coroutineScope: CoroutineScope) {
    val flow = MutableSharedFlow<Boolean>()

    fun dismiss() {
        coroutineScope.launch { EmitFalseContinuation(this@SelectionFieldState).emit() }
    }
}

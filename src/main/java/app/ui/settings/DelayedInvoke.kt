package app.ui.settings

import app.emailupdate.FunctionReferenceAdapter
import app.flow2.FlowState

/**
 * Calls [onComplete] after waiting on [stateHolder].
 */
private suspend fun delayedInvoke(
    stateHolder: FlowState,
    onComplete: FunctionReferenceAdapter<Any?, Any?>,
) {
    stateHolder.awaitState()
    // Runs only after awaitState returns; if awaitState throws, onComplete is skipped.
    onComplete.invoke()
}

package app.ui.settings

import app.flow2.FlowState
import app.functions.ClickAction

/**
 * Invokes action only after awaitState returns; if awaitState throws, action never runs.
 */
suspend fun suspendInvoker(
    stateHolder: FlowState,
    action: ClickAction<Any?>,
) {
    stateHolder.awaitState()
    action.invoke()
}

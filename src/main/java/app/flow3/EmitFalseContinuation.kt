/*
 * Suspends while emitting false into the flow held by the given selection field state.
 */
package app.flow3

import app.flow3.SelectionFieldState

class EmitFalseContinuation(val state: SelectionFieldState) {
    suspend fun emit() {
        state.flow.emit(false)
    }
}

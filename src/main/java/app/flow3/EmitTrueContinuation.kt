/*
 * Suspends while emitting true into the flow held by the given selection field state.
 */
package app.flow3

import app.flow3.SelectionFieldState

class EmitTrueContinuation(val state: SelectionFieldState) {
    suspend fun emit() {
        state.flow.emit(true)
    }
}

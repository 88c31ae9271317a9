/*
 * Emits false into the text field state's disabledState flow.
 */
package app.formviewmodel

import app.textfield.TextFieldState

suspend fun emitFalseToState(request: TextFieldState) {
    request.disabledState.emit(false)
}

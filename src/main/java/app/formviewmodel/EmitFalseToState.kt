package app.formviewmodel

import textfield.TextFieldState

suspend fun emitFalseToState(request: TextFieldState) {
    request.disabledState.emit(false)
}

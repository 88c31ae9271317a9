/*
 * Emits true on clearErrorsEvents, then sets emailState and passwordErrorState to empty strings.
 */
package app.login

class ClearErrorsAction(
    private val viewModel: LoginViewModel
) {
    suspend fun run() {
        viewModel.clearErrorsEvents.emit(true)
        viewModel.emailState.value = ""
        viewModel.passwordErrorState.value = ""
    }
}

package app.login

/**
 * Suspending block that emits true to the awaiting-input flow.
 */
class EmitTrueCoroutine(
    val loginViewModel: LoginViewModel
) {

    suspend fun run() {
        loginViewModel.isAwaitingInputFlow.emit(true)
    }
}

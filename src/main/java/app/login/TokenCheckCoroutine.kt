package app.login

/**
 * Suspending block that looks up the SSO state for the entered email and
 * publishes whether it matches the view model's SSO label.
 */
class TokenCheckCoroutine(
    val loginViewModel: LoginViewModel
) {

    suspend fun run() {
        val tokenResult = loginViewModel.authenticateStateUseCase.fetchAuthState(loginViewModel.emailFlow.value)
        val authenticateState = tokenResult.getOrNull()
        val isMatch = tokenResult.isSuccess && authenticateState?.authState == loginViewModel.ssoLabel

        if (isMatch) {
            loginViewModel.updatePassword("")
            loginViewModel.isSsoRequestedFlow.emit(true)
            loginViewModel.idpNameState.emit(authenticateState!!.idpName)
        } else {
            loginViewModel.isSsoRequestedFlow.emit(false)
            loginViewModel.idpNameState.emit("")
        }
    }
}

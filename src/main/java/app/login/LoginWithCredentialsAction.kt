package app.login

class LoginWithCredentialsAction(
    private val viewModel: LoginViewModel,
    private val credentials: Credentials
) {
    suspend fun run() {
        viewModel.triggerFlow.emit(LoginStarted)
        // The account is the SSO email, not userEmailFlow.
        viewModel.registerDeviceForSSOUseCase.register(
            asText(credentials.token, null),
            credentials.secret,
            viewModel.ssoEmailState.value,
            viewModel.isSubmittingFlow.value
        ).onSuccess {
            viewModel.triggerFlow.emit(LoginFailed)
            viewModel.successEvents.emit(true)
        }.onFailure {
            // Connection failures offer a retry that refreshes the session. Other failures show
            // the generic snackbar.
            if (it.isConnectionError()) {
                viewModel.triggerFlow.emit(EventParcel)
                viewModel.snackbarManager.showRetry(ViewModelAction(viewModel, 1))
            } else {
                viewModel.triggerFlow.emit(LoginFailed)
                viewModel.snackbarManager.show()
            }
        }
    }
}

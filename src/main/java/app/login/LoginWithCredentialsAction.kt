/*
 * Registers the device for SSO from the given credentials plus the view model's e-mail value and
 * isSubmittingFlow flag, then emits on successEvents when that succeeds.
 */
package app.login

import app.ui.components.isConnectionError
import app.ui.compose4.firstNonNullOrEmpty

class LoginWithCredentialsAction(
    private val viewModel: LoginViewModel,
    private val credentials: Credentials
) {
    suspend fun run() {
        viewModel.trigger.emit(LoginStarted)
        viewModel.registerDeviceForSSOUseCase.register(
            credentials.token.firstNonNullOrEmpty(null),
            credentials.secret,
            viewModel.emailState.value,
            viewModel.isSubmittingFlow.value
        ).onSuccess {
            viewModel.trigger.emit(LoginFailed)
            viewModel.successEvents.emit(true)
        }.onFailure {
            // A connection error offers a retry through ViewModelAction kind 1, which reruns the
            // registration from ssoResponse; any other error shows the default snackbar.
            if (isConnectionError(it)) {
                viewModel.trigger.emit(EventParcel)
                viewModel.snackbarManager.showWithAction(ViewModelAction(viewModel, 1))
            } else {
                viewModel.trigger.emit(LoginFailed)
                viewModel.snackbarManager.show()
            }
        }
    }
}

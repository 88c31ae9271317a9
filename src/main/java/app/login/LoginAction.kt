/*
 * Signs in with the e-mail, password and isSubmittingFlow value read from the view model, then
 * turns the outcome into events and snackbars. Each path reports on trigger: LoginStarted before
 * the call, LoginFailed after a reply or a non-connection error, EventParcel after a connection
 * error. A SUCCESS reply emits on successEvents, an MFA_REQUIRED reply stores its configuration
 * and token before mfaEvents, and a connection failure offers a retry through ViewModelAction kind
 * 0.
 */
package app.login

import app.R
import app.ui.components.isConnectionError
import auth.session.UploadStatus
import com.solvira.login.login.domain.model.TechnicianAttemptLoginException
import retrofit2.HttpException

class LoginAction(private val viewModel: LoginViewModel) {
    suspend fun run() {
        viewModel.trigger.emit(LoginStarted)
        val email = viewModel.userEmailFlow.value
        val password = viewModel.passwordFlow.value
        val remember = viewModel.isSubmittingFlow.value

        viewModel.loginUseCase.login(
            username = email,
            password = password,
            persistSession = remember
        ).onSuccess { login ->
            viewModel.trigger.emit(LoginFailed)
            // A null login gives a null status, which falls to else, so nothing beyond LoginFailed
            // is emitted.
            when (login?.status) {
                UploadStatus.SUCCESS -> viewModel.successEvents.emit(true)
                UploadStatus.UNKNOWN -> viewModel.snackbarManager.show()
                // The MFA configuration and login token are stored before mfaEvents fires, so
                // observers find them already set.
                UploadStatus.MFA_REQUIRED -> if (login != null) {
                    viewModel.credentials = login.mfaConfiguration
                    viewModel.sessionKey = login.loginToken
                    viewModel.mfaEvents.emit(true)
                }

                else -> Unit
            }
        }.onFailure {
            if(isConnectionError(it)){
                viewModel.trigger.emit(EventParcel)
                viewModel.snackbarManager.showWithAction(ViewModelAction(viewModel, 0))
            } else{
                viewModel.trigger.emit(LoginFailed)
                // A 401 reply emits on pendingEvents and shows the two-factor error snackbar, a
                // TechnicianAttemptLoginException emits on retryEvents, and any other failure
                // shows the default snackbar.
                if (it is HttpException && it.code() == 401) {
                    viewModel.pendingEvents.emit(true)
                    viewModel.snackbarManager.show(
                        titleRes = R.string.two_fa_error_message,
                        messageRes = R.string.two_fa_re_enter
                    )
                } else if (it is TechnicianAttemptLoginException) {
                    viewModel.retryEvents.emit(true)
                } else {
                    viewModel.snackbarManager.show()
                }
            }
        }
    }
}

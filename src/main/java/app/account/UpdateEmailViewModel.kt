/*
 * Sends the pending email change through the email updater, together with the current MFA code and
 * token, and turns the result into MFA events and snackbars. A caller must set pendingEmail before
 * calling requestMfaCode. The token, the MFA code flow and the isSwitching flag are members not
 * declared in this class, and they shape both the request and how a failure is handled.
 */
package app.account

import androidx.lifecycle.viewModelScope
import app.R
import app.ui.snackbar.SnackbarManager
import app.mfa2.Loading
import app.mfa2.NetworkError
import app.mfa2.Success
import app.mfa2.SwitchMfaViewModel
import app.mfa.MfaSwitchUseCase
import app.passkey.RequestParser
import app.ui.components.isConnectionError
import app.retry.Logger
import app.settings2.EmailUpdater
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class UpdateEmailViewModel @Inject constructor(
    val updateEmailUseCase: EmailUpdater,
    switchMfaUseCase: MfaSwitchUseCase,
    publicKeyCredentialRequestHelper: RequestParser,
    snackbarManager: SnackbarManager,
    loggingUseCase: Logger
) : SwitchMfaViewModel(
    switchMfaUseCase,
    publicKeyCredentialRequestHelper,
    snackbarManager,
    loggingUseCase
) {
    var pendingEmail: String? = null

    override fun requestMfaCode() {
        viewModelScope.launch {
            // A null email throws inside the launched coroutine, so the caller of requestMfaCode
            // never sees the exception.
            val requestUpdate = pendingEmail
                ?: throw NullPointerException("Update Email - email is null")

            // Loading is emitted before the network call starts.
            handleMfaEvent(Loading)
            // A null token is sent as an empty string, and the MFA code is read once, at call
            // time.
            updateEmailUseCase.updateEmail(
                requestUpdate,
                token.orEmpty(),
                mfaCodeStateFlow.value
            ).onFailure {
                val ex = it
                when {
                    // A connection error leaves the entered code valid. While switching, the app
                    // route is marked as requested; otherwise a network snackbar offers a settings
                    // action.
                    isConnectionError(ex) -> {
                        handleMfaEvent(NetworkError)
                        if (isSwitching) {
                            markAppRequested()
                        } else {
                            snackbarManager.showNetworkError(
                                ::onOpenNetworkSettingsClicked
                            )
                        }
                    }

                    else -> {
                        // Any other failure ends loading with Success and marks the code invalid.
                        // While switching, it then marks SMS as requested; otherwise it shows a
                        // generic error.
                        handleMfaEvent(Success)
                        markCodeInvalid()
                        if (isSwitching) {
                            markSmsRequested()
                        } else {
                            snackbarManager.showError()
                        }
                    }
                }
            }.onSuccess {
                // On success the entered code is cleared and a confirmation message is shown.
                handleMfaEvent(Success)
                resetMfaCode()
                snackbarManager.showMessage(
                    R.string.update_your_email_email_update
                )
            }
        }
    }
}

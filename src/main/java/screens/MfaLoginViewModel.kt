/*
 * Completes a sign-in that requires a second factor. It reads the email and the keep-signed-in
 * choice from saved state and submits either a U2F assertion or a typed code through the login
 * repository. The result then becomes an MFA state change plus a success event, a snackbar, or an
 * inline error flag. The class extends SwitchMfaViewModel, whose token, credential fields,
 * selected MFA item and code flow requestMfaCode reads, so these must be set before it runs.
 * Whether errors appear inline or in a snackbar follows isSwitching.
 */
package screens

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.retry.Logger
import auth.session.UploadStatus as LoginStatus
import app.mfa.MfaType
import app.ui.components.isConnectionError
import app.passkey.RequestParser
import app.ui.snackbar.SnackbarManager
import app.mfa2.Success as IdleState
import app.mfa2.NetworkError as NetworkErrorState
import kotlinx.coroutines.flow.MutableSharedFlow
import app.mfa2.DeviceIdBlock
import app.mfa2.SwitchMfaViewModel
import app.sync.U2fLoginRepository
import app.mfa.MfaSwitchUseCase as SwitchMfaUseCase
import app.ui.compose4.ComposeHelpers as NullSafety

class MfaLoginViewModel(
    mfaLoginUseCase: U2fLoginRepository,
    switchMfaUseCase: SwitchMfaUseCase,
    publicKeyCredentialRequestHelper: RequestParser,
    savedStateHandle: SavedStateHandle,
    snackbarManager: SnackbarManager,
    loggingUseCase: Logger
) : SwitchMfaViewModel(switchMfaUseCase, publicKeyCredentialRequestHelper, snackbarManager, loggingUseCase) {
    val mfaLoginUseCase: U2fLoginRepository = mfaLoginUseCase
    val email = NullSafety.firstNonNullOrEmpty(savedStateHandle.get<String>("MFA_LOGIN_EMAIL_ARG"), null)
    val keepSignedIn = NullSafety.booleanOrFalse(savedStateHandle.get<Boolean>("MFA_LOGIN_KEEP_SIGNED_IN_ARG"))

    /** Emits true once the MFA step has signed the user in. */
    val loginSuccessEvents = MutableSharedFlow<Boolean>()

    /** Errors show in the form (as on the switch screen) rather than in a snackbar. */
    val showErrorsInline: Boolean
        get() = isSwitching

    suspend fun onLoginSuccess() = loginSuccessEvents.emit(true)

    fun setState(state: DeviceIdBlock) = handleMfaEvent(state)

    fun resetInput() = resetMfaCode()

    fun showNetworkError() {
        appRequested.value = true
    }

    fun showGenericError() {
        smsRequested.value = true
    }

    override fun requestMfaCode() {
        viewModelScope.launch {
            // Each missing value throws NullPointerException inside the launched coroutine before
            // any login request is sent, and the message names the missing field.
            val currentToken = token ?: throw NullPointerException("Fido2 - token is null")
            // A U2F item logs in with the stored credential id, type and assertion response. Any
            // other MFA type sends the current value of mfaCodeStateFlow as the code.
            val result = if (selectedMfaItem.value?.mfaType == MfaType.U2F_TOKEN) {
                val id = credentialId ?: throw NullPointerException("Fido2 - credentialId is null")
                val type = credentialType ?: throw NullPointerException("Fido2 - credentialType is null")
                val response = u2fAuthenticatorAssertionResponse
                    ?: throw NullPointerException("Fido2 - u2fAuthenticatorAssertionResponse is null")
                mfaLoginUseCase.loginWithU2f(currentToken, email, keepSignedIn, id, type, response)
            } else {
                mfaLoginUseCase.loginWithCode(currentToken, email, mfaCodeStateFlow.value, keepSignedIn)
            }

            val isFailure = result.isFailure
            val loginResult = result.getOrNull()
            val error = result.exceptionOrNull()
            if (!isFailure) {
                setState(IdleState)
                // A successful result with status UNKNOWN does not emit success and shows a
                // snackbar instead. A null result does emit success, because a null status never
                // equals UNKNOWN.
                if (loginResult?.status == LoginStatus.UNKNOWN) {
                    snackbarManager.show()
                } else {
                    onLoginSuccess()
                }
            } else if (isConnectionError(error)) {
                setState(NetworkErrorState)
                if (showErrorsInline) {
                    showNetworkError()
                } else {
                    // The snackbar receives a bound reference to onOpenNetworkSettingsClicked, the
                    // same method ActionRenderer calls for id 0.
                    val openSettings = this@MfaLoginViewModel::onOpenNetworkSettingsClicked
                    snackbarManager.showNetworkError(openSettings)
                }
            } else {
                setState(IdleState)
                resetInput()
                if (showErrorsInline) {
                    showGenericError()
                } else {
                    snackbarManager.show()
                }
            }
        }
    }
}

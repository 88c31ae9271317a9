package app.mfa.password

import androidx.lifecycle.viewModelScope
import app.R
import app.mfa.MfaSwitchUseCase
import app.mfa2.Loading
import app.mfa2.SwitchMfaViewModel
import app.mfa2.handleChangeResult
import app.passkey.RequestParser
import app.retry.Logger
import app.settings2.PasswordRepository
import app.ui.snackbar.SnackbarManager
import kotlinx.coroutines.launch

/** The MFA step of a password change: sends the old and new password with the MFA code. */
class PasswordMfaViewModel(
    private val updatePasswordUseCase: PasswordRepository,
    switchMfaUseCase: MfaSwitchUseCase,
    publicKeyCredentialRequestHelper: RequestParser,
    snackbarManager: SnackbarManager,
    loggingUseCase: Logger,
) : SwitchMfaViewModel(
    switchMfaUseCase,
    publicKeyCredentialRequestHelper,
    snackbarManager,
    loggingUseCase
) {
    var oldPassword: String? = null
    var newPassword: String? = null

    override fun requestMfaCode() {
        viewModelScope.launch {
            val currentPassword = oldPassword ?: throw NullPointerException("Update Password - old password is null")
            val password = newPassword ?: throw NullPointerException("Update Password - new password is null")
            handleMfaEvent(Loading)
            val result = updatePasswordUseCase.changePassword(
                currentPassword,
                password,
                token,
                mfaCodeStateFlow.value
            )
            handleChangeResult(result, R.string.app_ui_mobile_compose_argon_screen_passwordchangedsuccess)
        }
    }
}

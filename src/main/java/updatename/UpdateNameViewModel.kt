package updatename

import app.R
import app.ui.snackbar.SnackbarManager
import androidx.lifecycle.viewModelScope
import app.mfa.MfaSwitchUseCase as SwitchMfaUseCase
import app.mfa2.Loading
import app.mfa2.NetworkError
import app.mfa2.Success
import app.mfa2.SwitchMfaViewModel
import app.passkey.RequestParser as PublicKeyCredentialRequestHelper
import app.retry.Logger
import app.settings2.UserSettingsRepository
import app.ui.components.isConnectionError
import kotlinx.coroutines.launch

class UpdateNameViewModel(
    private val updateNameUseCase: UserSettingsRepository,
    switchMfaUseCase: SwitchMfaUseCase,
    publicKeyCredentialRequestHelper: PublicKeyCredentialRequestHelper,
    snackbarManager: SnackbarManager,
    loggingUseCase: Logger,
) : SwitchMfaViewModel(
    switchMfaUseCase,
    publicKeyCredentialRequestHelper,
    snackbarManager,
    loggingUseCase
) {
    var name: String? = null

    override fun requestMfaCode() {
        viewModelScope.launch {
            val currentName = name ?: throw NullPointerException("Update Name - name is null")
            handleMfaEvent(Loading)
            val result = updateNameUseCase.updateName(
                currentName,
                token,
                mfaCodeStateFlow.value
            )
            val error = result.exceptionOrNull()
            when {
                result.isSuccess -> {
                    handleMfaEvent(Success)
                    resetMfaCode()
                    snackbarManager.showMessage(
                        messageRes = R.string.settings_name_update_request_success
                    )
                }

                isConnectionError(error) -> {
                    handleMfaEvent(NetworkError)
                    if (isSwitching) {
                        // If switching -> enable MFA by app
                        markAppRequested()
                    } else {
                        // If MFA by app -> show snackbar with CTA to network settings
                        snackbarManager.showAction(::onOpenNetworkSettingsClicked)
                    }
                }

                else -> {
                    handleMfaEvent(Success)
                    markCodeInvalid()
                    if (isSwitching) {
                        // If switching & code not valid -> enable MFA by SMS
                        markSmsRequested()
                    } else {
                        // If MFA by app & code not valid -> show error snackbar
                        snackbarManager.showErrorMessage()
                    }
                }
            }
        }
    }

}

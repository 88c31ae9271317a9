package updatename

import app.ui.snackbar.SnackbarManager
import androidx.lifecycle.viewModelScope
import app.mfa2.SwitchMfaViewModel
import app.settings2.UserSettingsRepository
import app.ui.components.isConnectionError
import kotlinx.coroutines.launch

class UpdateNameViewModel(
    private val updateNameUseCase: UserSettingsRepository,
    switchMfaUseCase: SwitchMfaUseCase,
    publicKeyCredentialRequestHelper: PublicKeyCredentialRequestHelper,
    private val snackbarManager: SnackbarManager,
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
            handleMfaEvent(MfaEvent.Requesting)
            val result = updateNameUseCase.updateName(
                currentName,
                userEmail,
                mfaCodeStateFlow.value
            )
            val error = result.exceptionOrNull()
            when {
                result.isSuccess -> {
                    handleMfaEvent(MfaEvent.Done)
                    resetMfaCode()
                    snackbarManager.showMessage(
                        messageRes = R.string.settings_name_update_request_success
                    )
                }

                error.isConnectionError() -> {
                    handleMfaEvent(MfaEvent.NetworkError)
                    if (isSwitching) {
                        // If switching -> enable MFA by app
                        markAppRequested()
                    } else {
                        // If MFA by app -> show snackbar with CTA to network settings
                        snackbarManager.showAction(::onOpenNetworkSettingsClicked)
                    }
                }

                else -> {
                    handleMfaEvent(MfaEvent.Done)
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

    private fun onOpenNetworkSettingsClicked() {
    }

}

/*
 * Sends a name change through the MFA flow inherited from SwitchMfaViewModel: requestMfaCode shows
 * loading, calls updateName with the stored name, the inherited token and the current MFA code,
 * then passes the result to handleChangeResult with a success message resource.
 */
package updatename

import app.R
import app.ui.snackbar.SnackbarManager
import androidx.lifecycle.viewModelScope
import app.mfa.MfaSwitchUseCase as SwitchMfaUseCase
import app.mfa2.Loading
import app.mfa2.SwitchMfaViewModel
import app.mfa2.handleChangeResult
import app.passkey.RequestParser as PublicKeyCredentialRequestHelper
import app.retry.Logger
import app.settings2.UserSettingsRepository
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
    /**
     * Must be set before requestMfaCode runs.
     */
    var name: String? = null

    override fun requestMfaCode() {
        viewModelScope.launch {
            // Throws inside the launched coroutine before loading is shown, so no update request
            // is sent.
            val currentName = name ?: throw NullPointerException("Update Name - name is null")
            handleMfaEvent(Loading)
            val result = updateNameUseCase.updateName(
                currentName,
                token,
                mfaCodeStateFlow.value
            )
            handleChangeResult(result, R.string.settings_name_update_request_success)
        }
    }

}

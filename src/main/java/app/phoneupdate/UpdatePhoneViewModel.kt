/*
 * Adds a phone number and a phone repository to SwitchMfaViewModel and replaces its MFA code
 * request with a phone update run by UpdatePhoneCoroutine.
 */
package app.phoneupdate

import androidx.lifecycle.viewModelScope
import app.mfa2.SwitchMfaViewModel
import app.retry.Logger
import app.settings2.PhoneRepository
import app.passkey.RequestParser
import app.ui.snackbar.SnackbarManager
import app.mfa.MfaSwitchUseCase
import kotlinx.coroutines.launch

public class UpdatePhoneViewModel(
    public val updatePhoneNumberUseCase: PhoneRepository,
    switchMfaUseCase: MfaSwitchUseCase,
    publicKeyCredentialRequestHelper: RequestParser,
    public val snackbarManager3: SnackbarManager,
    loggingUseCase: Logger
) : SwitchMfaViewModel(
    switchMfaUseCase,
    publicKeyCredentialRequestHelper,
    snackbarManager3,
    loggingUseCase
) {
    public var phoneNumber: String? = null

    /**
     * Each call launches a new coroutine in viewModelScope, and earlier runs are not cancelled.
     */
    override fun requestMfaCode() {
        viewModelScope.launch(block = UpdatePhoneCoroutine(this))
    }
}

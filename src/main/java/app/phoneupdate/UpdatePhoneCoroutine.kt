package app.phoneupdate

import app.mfa2.MfaLoading
import app.mfa2.MfaNetworkError
import app.mfa2.MfaReady
import app.ui.components.ComposeComponents
import kotlinx.coroutines.CoroutineScope

class UpdatePhoneCoroutine(
    viewModel: UpdatePhoneViewModel
) : suspend (CoroutineScope) -> Unit {

    private val targetViewModel = viewModel

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = targetViewModel
        val phone = viewModel.phoneNumber
            ?: throw NullPointerException("Update Phone - phone number is null")

        viewModel.handleMfaEvent(MfaLoading)

        val userEmail = viewModel.userEmail
        val mfaCode = viewModel.mfaCodeStateFlow.value as String

        val result = viewModel.updatePhoneNumberUseCase.changePhoneNumber(phone, userEmail, mfaCode)

        val error = result.exceptionOrNull()

        if (error == null) {
            viewModel.handleMfaEvent(MfaReady)
            viewModel.resetMfaCode()
            viewModel.snackbarManager3.showMessage(R.string.mfa_resend_success)
        } else if (ComposeComponents.isConnectionError(error)) {
            viewModel.handleMfaEvent(MfaNetworkError)
            if (viewModel.isSwitching) {
                viewModel.markAppRequested()
            } else {
                viewModel.snackbarManager3.showWithAction(viewModel::onOpenNetworkSettingsClicked)
            }
        } else {
            viewModel.handleMfaEvent(MfaReady)
            viewModel.markCodeInvalid()
            if (viewModel.isSwitching) {
                viewModel.markSmsRequested()
            } else {
                viewModel.snackbarManager3.showDefaultMessage()
            }
        }
    }
}

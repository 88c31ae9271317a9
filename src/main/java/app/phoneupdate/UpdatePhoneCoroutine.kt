/*
 * Sends a phone-number change with the current MFA code and maps the result onto the view model's
 * MFA events and snackbars. It emits Loading first, then one of three outcomes: success,
 * connection error or other failure. In the last two, isSwitching decides whether the view model
 * is marked for a follow-up request or a snackbar is shown.
 */
package app.phoneupdate

import app.R
import app.mfa2.Loading
import app.mfa2.NetworkError
import app.mfa2.Success
import app.ui.components.isConnectionError
import kotlinx.coroutines.CoroutineScope

class UpdatePhoneCoroutine(
    viewModel: UpdatePhoneViewModel
) : suspend (CoroutineScope) -> Unit {

    private val targetViewModel = viewModel

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = targetViewModel
        // phoneNumber must be set before requestMfaCode launches this coroutine; if it is not, the
        // coroutine fails before emitting Loading.
        val phone = viewModel.phoneNumber
            ?: throw NullPointerException("Update Phone - phone number is null")

        viewModel.handleMfaEvent(Loading)

        val userEmail = viewModel.token
        // Throws if the flow holds null or any value that is not a String.
        val mfaCode = viewModel.mfaCodeStateFlow.value as String

        val result = viewModel.updatePhoneNumberUseCase.changePhoneNumber(phone, userEmail, mfaCode)

        val error = result.exceptionOrNull()

        if (error == null) {
            viewModel.handleMfaEvent(Success)
            viewModel.resetMfaCode()
            viewModel.snackbarManager3.showMessage(messageRes = R.string.mfa_resend_success)
        } else if (isConnectionError(error)) {
            viewModel.handleMfaEvent(NetworkError)
            if (viewModel.isSwitching) {
                viewModel.markAppRequested()
            } else {
                viewModel.snackbarManager3.showWithAction(viewModel::onOpenNetworkSettingsClicked)
            }
        } else {
            // Other failures still emit Success, then mark the code invalid and either mark SMS
            // requested or show the default snackbar message.
            viewModel.handleMfaEvent(Success)
            viewModel.markCodeInvalid()
            if (viewModel.isSwitching) {
                viewModel.markSmsRequested()
            } else {
                viewModel.snackbarManager3.showDefaultMessage()
            }
        }
    }
}

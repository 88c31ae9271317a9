/*
 * Switches the MFA method by checking the token and type, emitting Loading, calling the switch use
 * case, clearing the entered code and then emitting an outcome state. On a connection failure it
 * emits NetworkError and either raises appRequested while switching or shows a no-connection
 * snackbar. Other failures emit Success and either raise smsRequested or show an error. On success
 * it stores the configuration and updates the selected item.
 */
package app.mfa2

import app.mfa.MfaConfiguration
import app.mfa.MfaType
import app.ui.components.isConnectionError
import app.R
import app.ui.compose4.firstNonNullOrEmpty

class SwitchMfaRunner(
    private val viewModel: SwitchMfaViewModel
) {
    suspend fun run() {
        val token = viewModel.token
        // A missing token or type throws before any state is emitted, so this run never puts the
        // UI into Loading.
        if (token == null) {
            throw NullPointerException("Switch Mfa - Token is null.")
        }

        val type = viewModel.mfaType
        if (type == null) {
            throw NullPointerException("Switch Mfa - Mfa type is null.")
        }

        viewModel.uiState.emit(Loading)

        val result: Result<MfaConfiguration> = viewModel.switchMfaUseCase(token, type)

        // The code is cleared once the call returns, whether it succeeded or failed.
        viewModel.updateMfaCode("")

        if (result.isFailure) {
            val error = result.exceptionOrNull()
            if (isConnectionError(error)) {
                viewModel.uiState.emit(NetworkError)
                if (viewModel.isSwitching) {
                    viewModel.appRequested.value = true
                } else {
                    // Offers the user a shortcut to the network settings
                    viewModel.snackbarManager.showNoConnection(
                        viewModel::onOpenNetworkSettingsClicked
                    )
                }
            } else {
                viewModel.uiState.emit(Success)
                if (viewModel.isSwitching) {
                    viewModel.smsRequested.value = true
                } else {
                    viewModel.snackbarManager.showError()
                }
            }
        } else {
            viewModel.uiState.emit(Success)
            val config = result.getOrNull()
            if (config != null) {
                viewModel.mfaConfiguration = config
                val item = viewModel.mapMfaType(config.mfaType)
                viewModel.selectedMfaItem.value = item
                // This checks the item just set, so switching to SMS shows a code-sent message
                // with the user's phone.
                if (viewModel.selectedMfaItem.value?.mfaType == MfaType.SMS) {
                    viewModel.snackbarManager.showMessage(
                        R.string.android_mfa_verification_title,
                        R.string.android_mfa_phone_security_code_sent,
                        arrayOf(
                            viewModel.userPhone.firstNonNullOrEmpty(null)
                        )
                    )
                }
            }
        }
    }
}

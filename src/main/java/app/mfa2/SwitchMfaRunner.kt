package app.mfa2

import app.mfa.MfaConfiguration
import app.mfa.MfaType
import app.network.isConnectionError
import app.ui.compose4.ComposeHelpers

class SwitchMfaRunner(
    private val viewModel: SwitchMfaViewModel
) {
    suspend fun run() {
        val email = viewModel.getUserEmail()
        if (email == null) {
            throw NullPointerException("Switch Mfa - Token is null.")
        }

        val type = viewModel.getMfaType()
        if (type == null) {
            throw NullPointerException("Switch Mfa - Mfa type is null.")
        }

        viewModel.getMfaTypeState().emit(ClearEvent)

        val result: Result<MfaConfiguration> = viewModel.getSwitchMfaUseCase()(email, type)

        viewModel.updateMfaCode("")

        if (result.isFailure) {
            val error = result.exceptionOrNull()
            if (isConnectionError(error)) {
                viewModel.getMfaTypeState().emit(FilteredDevicesResult)
                if (viewModel.isSwitching()) {
                    viewModel.getAppRequested().value = true
                } else {
                    // Offers the user a shortcut to the network settings
                    viewModel.getSnackbarManager().showNoConnection(
                        viewModel::onOpenNetworkSettingsClicked
                    )
                }
            } else {
                viewModel.getMfaTypeState().emit(LoadingEvent)
                if (viewModel.isSwitching()) {
                    viewModel.getSmsRequested().value = true
                } else {
                    viewModel.getSnackbarManager().showError()
                }
            }
        } else {
            viewModel.getMfaTypeState().emit(LoadingEvent)
            val config = result.getOrNull()
            if (config != null) {
                viewModel.setMfaConfiguration(config)
                val item = viewModel.createMfaTypeInfo(config.mfaType)
                viewModel.getSelectedMfaItem().value = item
                if (viewModel.getSelectedMfaItem().value?.mfaType == MfaType.SMS) {
                    viewModel.getSnackbarManager().showMessage(
                        R.string.android_mfa_verification_title,
                        R.string.android_mfa_phone_security_code_sent,
                        arrayOf(
                            ComposeHelpers.firstNonNullOrEmpty(viewModel.getUserPhone(), null)
                        )
                    )
                }
            }
        }
    }
}

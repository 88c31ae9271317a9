package app.mfa2

import app.ui.components.isConnectionError

/**
 * The server's answer to an account change sent again with the MFA code: success clears the code and shows
 * [successMessage]; a connection failure keeps the code; any other failure marks the code invalid.
 */
internal suspend fun SwitchMfaViewModel.handleChangeResult(result: Result<*>, successMessage: Int) {
    val error = result.exceptionOrNull()
    when {
        result.isSuccess -> {
            handleMfaEvent(Success)
            resetMfaCode()
            snackbarManager.showMessage(messageRes = successMessage)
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

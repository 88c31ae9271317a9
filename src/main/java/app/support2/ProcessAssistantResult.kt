/*
 * Fetches support contact details, stores them on the session and in the UI state and publishes
 * it; a failure either waits for a stable state or publishes and shows an error.
 */
package app.support2

import app.support.SupportContactInfo
import app.ui.components.isConnectionError

internal suspend fun SupportViewModel.processAssistantResult() {
    val result: Result<SupportContactInfo?> = contactInfoUseCase.fetchContactInfo()
    val info = result.getOrNull()
    val ex = result.exceptionOrNull()
    // Set before the outcome is checked, so it is true after failure too.
    ticketsLoaded = true
    if (result.isSuccess) {
        // Cleared first, so a success carrying no info leaves both null.
        sessionUseCase.supportEmail = null
        sessionUseCase.supportPhone = null
        if (info != null) {
            val email = info.email
            val phone = info.phone
            sessionUseCase.supportEmail = email
            sessionUseCase.supportPhone = phone
            uiState = uiState.copy(
                showSupportContactEmailInfo = email.length > 0,
                showSupportContactPhoneInfo = phone.length > 0,
                supportContactInfo = info,
            )
        }
        publishUiState()
        return
    }
    // Connection errors show the offline state instead of an error. Other failures publish the state and
    // then show one.
    if (ex != null && isConnectionError(ex)) {
        awaitStableUiState()
        return
    }
    publishUiState()
    snackbarManager.showError()
}

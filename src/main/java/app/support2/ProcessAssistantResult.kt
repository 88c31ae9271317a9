package app.support2

import app.support.SupportContactInfo

private suspend fun SupportViewModel.processAssistantResult() {
    val result: Result<SupportContactInfo?> = getSupportContactUseCase()
    val info = result.getOrNull()
    val ex = result.exceptionOrNull()
    initialized = true
    if (result.isSuccess) {
        // Contact fields are cleared first, so a null result leaves nothing stale.
        user.email = null
        user.phone = null
        if (info != null) {
            val email = info.email
            val phone = info.phone
            user.email = email
            user.phone = phone
            // An empty email or phone counts as absent.
            uiState = uiState.copy(
                hasEmail = email.length > 0,
                hasPhone = phone.length > 0,
                contactInfo = info,
            )
        }
        publishUiState()
        return
    }
    // Connection errors refresh instead of showing an error. Other failures publish the state and
    // then show one.
    if (ex != null && ex.isConnectionError()) {
        refreshAll()
        return
    }
    publishUiState()
    errorHandler.showError()
}

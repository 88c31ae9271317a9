package app.login

import app.ui.components.isConnectionError
import app.ui.compose4.ComposeHelpers as NullSafety
import app.sync.validateSession
import user.update.UploadState

/**
 * Verifies the stored session and moves the login flow to the matching state.
 *
 * A connection error offers a retry snackbar; any other failure, or a session
 * that could not be confirmed, returns to pre-login with an error message.
 */
internal suspend fun LoginViewModel.runLoginCheck() {
    this.trigger.emit(LoginStarted)
    val result = validateSession(this.verifySessionUseCase)
    val getOrNull = result.getOrNull()
    val exceptionOrNull = result.exceptionOrNull()
    if (exceptionOrNull == null || !isConnectionError(exceptionOrNull)) {
        this.trigger.emit(LoginStatus.Default)
        if (exceptionOrNull != null) {
            this.sessionUseCase.setStatus(UploadState.PRE_LOGIN)
            this.snackbarManager.show(messageRes = 2131821137)
            return
        } else if (NullSafety.booleanOrFalse(getOrNull)) {
            this.errorEvents.emit(true)
            return
        } else {
            this.sessionUseCase.setStatus(UploadState.PRE_LOGIN)
            this.snackbarManager.show(messageRes = 2131821137)
            return
        }
    }
    this.trigger.emit(ConnectionFailed)
    this.snackbarManager.showWithAction(ViewModelAction(this, 2))
}

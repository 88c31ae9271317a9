package app.login

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import user.update.UploadState

/**
 * Suspending block that checks for an active session. Without one it returns to
 * the pre-login step; with one it restores the email, starts session
 * verification and restarts the polling job.
 */
class SessionVerifyCoroutine(
    val loginViewModel: LoginViewModel
) {

    suspend fun run() {
        val session = loginViewModel.sessionUseCase
        if (!session.store.isSessionActive.first()) {
            session.setStatus(UploadState.PRE_LOGIN)
        } else {
            loginViewModel.emailFlow.value = session.store.emailBeforeSessionCreated.first()
            loginViewModel.currentStep = LoginStep.VERIFY_SESSION

            loginViewModel.viewModelScope.launch {
                verifyRemoteSession(loginViewModel)
            }

            val prefs = loginViewModel.stateJob
            if (prefs != null) {
                prefs.cancel(null)
            }

            loginViewModel.stateJob = loginViewModel.viewModelScope.launch {
                pollSessionHealth(0L, loginViewModel)
            }
        }
    }
}

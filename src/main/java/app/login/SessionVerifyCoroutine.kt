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
        if (!session.userDataStore.dataStore.data.first().keepSignedIn) {
            session.setStatus(UploadState.PRE_LOGIN)
        } else {
            loginViewModel.emailFlow.value = session.userDataStore.emailFlow.first()
            loginViewModel.currentStep = LoginStep.VERIFY_SESSION

            loginViewModel.viewModelScope.launch {
                loginViewModel.runLoginCheck()
            }

            val prefs = loginViewModel.stateJob
            if (prefs != null) {
                prefs.cancel(null)
            }

            loginViewModel.stateJob = loginViewModel.viewModelScope.launch {
                loginViewModel.debounceEmail(0L)
            }
        }
    }
}

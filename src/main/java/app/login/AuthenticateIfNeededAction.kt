/*
 * Waits delayMillis, then, only when the e-mail value passes isValid, sets the step to
 * AUTHENTICATE_STATE and starts TokenCheckCoroutine.
 */
package app.login

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AuthenticateIfNeededAction(
    private val delayMillis: Long,
    private val viewModel: LoginViewModel
) {
    suspend fun run() {
        delay(delayMillis)
        if(viewModel.emailState.value.isValid()){
            viewModel.currentStep = LoginStep.AUTHENTICATE_STATE
            // Launched rather than awaited, so run returns before that coroutine finishes.
            viewModel.viewModelScope.launch {
                TokenCheckCoroutine(viewModel).run()
            }
        }
    }

}

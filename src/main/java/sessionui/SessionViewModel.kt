/*
 * Turns the session timeout off once, when the view model is created, and exposes a session-active
 * flag.
 */
package sessionui

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import user.update.ConnectionStateHolder

/**
 * ViewModel class that injects UseCase.
 */
class SessionViewModel(sessionUseCase: ConnectionStateHolder) : ViewModel() {

    /**
     * Nothing in this class writes it, so it stays false.
     */
    private val sessionActive = MutableStateFlow(false)
    val sessionActiveState: StateFlow<Boolean> = sessionActive

    init {
        sessionUseCase.setSessionTimeoutActive(false)
    }
}

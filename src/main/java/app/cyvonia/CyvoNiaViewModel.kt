package app.cyvonia

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mdm.session.CyvoNiaSessionService
import app.retry.Logger
import app.ui.snackbar.SnackbarManager
import com.solvira.mdm.domain.model.MDMCyvoNiaSessionConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The MDM "Share my screen" session: asks the MDM server for the streaming session of the intent token the
 * remote-session deep link carries, and holds its configuration for the streamer.
 */
class CyvoNiaViewModel(
    private val cyvoNiaSessionService: CyvoNiaSessionService,
    private val logger: Logger,
    private val snackbarManager: SnackbarManager,
) : ViewModel() {

    private val _sessionConfig = MutableStateFlow<MDMCyvoNiaSessionConfig?>(null)
    val sessionConfig: StateFlow<MDMCyvoNiaSessionConfig?> = _sessionConfig

    val isLoading = MutableStateFlow(false)

    fun requestSession(sessionIntent: String) {
        viewModelScope.launch {
            isLoading.value = true
            val result = cyvoNiaSessionService.requestPortalSession(sessionIntent)
            result.onSuccess { _sessionConfig.value = it }
            result.onFailure {
                logger.logError("CYVONIA", "Remote session request failed: ${it.message}")
                snackbarManager.showError()
            }
            isLoading.value = false
        }
    }
}

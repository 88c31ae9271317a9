package app.reminder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.retry.Logger
import config.CommonBuildConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The logs screen's view model: the stored logs, and the clear action behind its confirmation dialog. */
class ReminderViewModel(
    val commonBuildConfig: CommonBuildConfig,
    val logger: Logger
) : ViewModel() {
    private val clearDialogVisible = MutableStateFlow(false)
    val isClearDialogVisible: StateFlow<Boolean> = clearDialogVisible

    fun onClearButtonClick() = onUpdateClearLogsDialogVisibility(true)

    fun onUpdateClearLogsDialogVisibility(visible: Boolean) {
        clearDialogVisible.value = visible
    }

    fun onConfirmClearButtonClick() {
        clearDialogVisible.value = false
        viewModelScope.launch { logger.clearLogs() }
    }
}

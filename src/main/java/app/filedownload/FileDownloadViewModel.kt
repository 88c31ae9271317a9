/*
 * Holds the download screen's state: a UI state starting at DeviceIdBlock, a loading flag starting
 * false, and download events. Each mutable flow is public and also exposed read-only.
 */
package app.filedownload

import androidx.lifecycle.ViewModel
import app.cache2.GetFileUseCase
import app.ui.snackbar.SnackbarManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow

class FileDownloadViewModel(
    val getFileUseCase: GetFileUseCase,
    val snackbarManager: SnackbarManager,
) : ViewModel() {

    val mutableUiState = MutableStateFlow<AuthTokenBlock>(DeviceIdBlock)
    val uiState: StateFlow<AuthTokenBlock> = mutableUiState

    val mutableLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = mutableLoading

    /**
     * With no replay or buffer, emit suspends until every collector takes the event, and an event
     * sent while nothing collects is lost.
     */
    val downloadEvents = MutableSharedFlow<Unit>()
    val downloadEventFlow: SharedFlow<Unit> = downloadEvents.asSharedFlow()
}

/*
 * Holds the snackbar manager, an events flow and a visibility state; eventFlow and isVisible are
 * the same objects as events and visibleState.
 */
package app.snackbar

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.ui.snackbar.SnackbarManager

class SnackbarViewModel(val snackbarManager: SnackbarManager) : ViewModel() {
    /**
     * With no replay or buffer, emit suspends until every current collector takes the value.
     */
    val events: MutableSharedFlow<Boolean> = MutableSharedFlow()
    val eventFlow: MutableSharedFlow<Boolean> = events
    val visibleState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isVisible: MutableStateFlow<Boolean> = visibleState
}

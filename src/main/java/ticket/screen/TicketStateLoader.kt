/*
 * Loads a ticket once when its view model is created and publishes the outcome through a state
 * flow: first Loading, then Idle with details, Unavailable, or Idle with null.
 */
package ticket.screen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ticketform.TicketLoader
import app.ui.snackbar.SnackbarManager
import app.util.ErrorChecks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class TicketStateLoader(val viewModel: TicketDetailsViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.state.emit(TicketLoading)
        val result = viewModel.repository.getTicketDetails(viewModel.ticketId)
        val failed = result.isFailure
        val details = result.getOrNull()
        val error = result.exceptionOrNull()
        // A success that returns null details falls through to the last branch.
        if (!failed && details != null) {
            viewModel.state.emit(TicketIdleState(details))
            return
        }
        // Unavailable is chosen only for a failure that ErrorChecks.isUnavailable accepts.
        if (failed && ErrorChecks.isUnavailable(error)) {
            viewModel.state.emit(TicketUnavailable)
            return
        }
        // Any other outcome shows an empty idle state and reports the problem
        viewModel.state.emit(TicketIdleState(null))
        viewModel.snackbarManager.show()
    }
}

/**
 * Loads the ticket named by TICKET_ID_ARG and holds the state of the ticket details screen.
 */
class TicketDetailsViewModel internal constructor(
    internal val repository: TicketLoader,
    savedStateHandle: SavedStateHandle,
    val snackbarManager: SnackbarManager,
) : ViewModel() {
    /**
     * A missing argument yields 0, which is still sent to the repository.
     */
    val ticketId: Int = savedStateHandle.get<Int>("TICKET_ID_ARG") ?: 0

    val state = MutableStateFlow<TicketState>(TicketLoading)

    init {
        // Runs in viewModelScope, so the load is cancelled if the view model is cleared before it
        // finishes.
        viewModelScope.launch { TicketStateLoader(this@TicketDetailsViewModel).invoke(this) }
    }
}

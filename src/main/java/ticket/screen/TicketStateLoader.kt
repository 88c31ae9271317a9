package ticket.screen

import app.util.ErrorChecks
import kotlinx.coroutines.CoroutineScope

class TicketStateLoader(val viewModel: TicketDetailsViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.state.emit(TicketLoading)
        val result = viewModel.repository.getTicketDetails(viewModel.ticketId)
        val failed = result.isFailure
        val details = result.getOrNull()
        val error = result.exceptionOrNull()
        if (!failed && details != null) {
            viewModel.state.emit(TicketIdleState(details))
            return
        }
        if (failed && ErrorChecks.isUnavailable(error)) {
            viewModel.state.emit(TicketUnavailable)
            return
        }
        // Any other outcome shows an empty idle state and reports the problem
        viewModel.state.emit(TicketIdleState(null))
        viewModel.snackbarManager.show()
    }
}

package app.ticketlist

import androidx.compose.runtime.MutableState
import support.ticket.model.TicketItem

/**
 * ObserveIdleLambda.kt
 *
 * Reports the full ticket list to [onLoaded] when the UI state is idle.
 */
class ObserveIdleLambda(
    private val uiState: MutableState<TicketListUiState>,
    private val onLoaded: (List<TicketItem>) -> Unit
){
    /**
     * Passes the current ticket list on if the state is [Idle].
     */
    fun invoke() {
        val state = uiState.value
        if (state is Idle) {
            val list = state.ticketListContent.allTicketList
            onLoaded(list)
        }
    }
}

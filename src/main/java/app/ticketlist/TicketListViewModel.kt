package app.ticketlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.formviewmodel.TicketStatus
import app.sync2.ItemRepository
import app.ui.components.isConnectionError
import app.ui.snackbar.SnackbarManager
import com.solvira.ticketing.ticket.presentation.list.model.TicketListContent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ticket.status.sync.TicketStatusRepository

/**
 * TicketListViewModel.kt
 *
 * Holds the ticket list content, exposes the UI state as a StateFlow
 * and the user-triggered signals as SharedFlows.
 */
class TicketListViewModel(
    private val ticketListUseCase: ItemRepository,
    private val ticketStatusListUseCase: TicketStatusRepository,
    private val snackbarManager: SnackbarManager
) : ViewModel() {

    // Holders with initial values.
    private var ticketListContent = 
        TicketListContent(allTicketList = emptyList(), ticketStatusList = emptyList(), activeTicketList = emptyList(), completedTicketList = emptyList())

    // Single private MutableStateFlow for UI state; expose a read-only StateFlow.
    private val mutableUiState = MutableStateFlow<TicketListUiState>(Idle(ticketListContent))
    val uiState: StateFlow<TicketListUiState> = mutableUiState

    // Signal emitted when a ticket is selected.
    val mutableReloadSignal = MutableSharedFlow<Boolean>()
    val reloadSignal: SharedFlow<Boolean> = mutableReloadSignal

    val mutableListSignal = MutableSharedFlow<Boolean>()
    val listSignal: SharedFlow<Boolean> = mutableListSignal

    val mutableStatusSignal = MutableSharedFlow<Boolean>()
    val statusSignal: SharedFlow<Boolean> = mutableStatusSignal

    init {
        load()
    }

    /** Loads the statuses, then the tickets (again, on retry). */
    fun load() {
        viewModelScope.launch {
            // Starts the loading sequence and requests statuses.
            mutableUiState.emit(TicketListUiState.AuthTokenBlock)

            val result = ticketStatusListUseCase.fetchStatuses()
            val success = result.isFailure
            val statuses = result.getOrNull()
            val error = result.exceptionOrNull()

            if (!success && !statuses.isNullOrEmpty()) {
                ticketListContent = ticketListContent.copy(ticketStatusList = statuses)
                viewModelScope.launch {
                    // Statuses are loaded; now request the tickets.
                    val result = ticketListUseCase.fetchTickets()
                    val success = result.isFailure 
                    val tickets = result.getOrNull()
                    val error = result.exceptionOrNull()

                    if (!success && tickets != null) {
                        // Split the tickets into open and closed lists.
                        val current = ticketListContent
                        val openTickets = tickets.filter { 
                            TicketStatus.isNew(it.status) || TicketStatus.isOpen(it.status) || TicketStatus.isWaiting(it.status) 
                            || TicketStatus.isPaused(it.status) }
                        val closedTickets = tickets.filter {
                            TicketStatus.isClosed(it.status) || TicketStatus.isResolved(it.status)
                        }
                        
                        val newState = current.copy(allTicketList = tickets, activeTicketList = openTickets, completedTicketList = closedTickets)
                        ticketListContent = newState

                        // Publish the loaded content.
                        mutableUiState.emit(Idle(newState))
                        return@launch
                    }

                    if (success && error != null) {
                        if (isConnectionError(error)) {
                            mutableUiState.emit(TicketListUiState.ConnectionErrorState)
                            return@launch
                        }
                    }

                    // On other failures, show empty lists and a snackbar.
                    val newState = ticketListContent.copy(allTicketList = emptyList(), ticketStatusList = emptyList(), activeTicketList = emptyList(), completedTicketList = emptyList())
                    mutableUiState.emit(Idle(newState))
                    snackbarManager.show()
                }
                return@launch
            }
            
            if (success && error != null) {
                if (isConnectionError(error)) {
                    mutableUiState.emit(TicketListUiState.ConnectionErrorState)
                    return@launch
                }
            }

            // Statuses failed or came back empty: show empty lists and a snackbar.
            val newState = ticketListContent.copy(allTicketList = emptyList(), ticketStatusList = emptyList(), activeTicketList = emptyList(), completedTicketList = emptyList())
            mutableUiState.emit(Idle(newState))
            snackbarManager.show()
        }
    }

    /** Index passed with the last ticket selection. */
    var selectedIndex = 0
    /** Title passed with the last ticket selection. */
    var selectedTitle = ""
    
}

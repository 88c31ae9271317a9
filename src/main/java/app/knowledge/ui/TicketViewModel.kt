package app.knowledge.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * ViewModel for a ticket screen: holds the formatted ticket id from
 * TICKET_ID_ARG, the selected page and the selected sort option.
 */
class TicketViewModel(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
	/**
	 * Observable selected page.
	 */
	val pageStateFlow: StateFlow<Int>
		get() = pageState

	/**
	 * Observable sort option state.
	 */
	val sortOptionFlow: StateFlow<SortOrder>
		get() = sortOptionState

	val pageState: MutableStateFlow<Int> = MutableStateFlow(0)

	val ticketId: String = "#" + (savedStateHandle.get<Int>("TICKET_ID_ARG") ?: 0)

	val ticketTitle: Any? by lazy { savedStateHandle.get<String>("TICKET_SUBJECT_ARG") }

	val sortOptionState: MutableStateFlow<SortOrder> = MutableStateFlow(SortOrder.NEWEST)
}

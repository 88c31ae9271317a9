package app.knowledge.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.ui.compose4.Formats
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import state.SavedStateLambda
import text.Strings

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
	val sortOptionFlow: StateFlow<SortOption>
		get() = sortOptionState

	private val pageState: MutableStateFlow<Int> = MutableStateFlow(0)

	val ticketId: String = Strings.concat(Formats.format(savedStateHandle.get<Int>("TICKET_ID_ARG")), "#")

	val ticketTitle: Any? by lazy(SavedStateLambda(savedStateHandle, 26))

	private val sortOptionState: MutableStateFlow<SortOption> = MutableStateFlow(SortOption.NEWEST)
}

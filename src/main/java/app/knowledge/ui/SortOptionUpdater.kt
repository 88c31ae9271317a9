package app.knowledge.ui

import androidx.compose.runtime.State
import app.ticket.notes.TicketNotesViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine that copies the current sort option into the view model's sort option flow.
 */
internal class SortOptionUpdater(
    private val viewModel: TicketNotesViewModel,
    private val interestSet: State<SortOrder>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val value = interestSet.value
        viewModel.sortOrder.value = value
    }
}

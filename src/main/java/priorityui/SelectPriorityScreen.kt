package priorityui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import support.ticket.model.Priority
import ticketui.OptionPicker

/** Picks the priority of a new ticket. */
@Composable
fun selectPriorityScreen(
    navigate: () -> Unit,
    selectedPriority: Priority?,
    onChange: (Priority) -> Unit,
) {
    OptionPicker(
        title = stringResource(R.string.ticket_priority),
        options = Priority.entries,
        selected = selectedPriority,
        label = {
            stringResource(
                when (it) {
                    Priority.NONE -> R.string.priority_none
                    Priority.LOW -> R.string.priority_low
                    Priority.MEDIUM -> R.string.priority_medium
                    Priority.HIGH -> R.string.priority_high
                }
            )
        },
        onBack = navigate,
        onSelect = onChange,
    )
}

package priorityui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.R
import app.util.TicketFormatters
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
        label = { TicketFormatters.formatPriority(LocalContext.current, it) },
        onBack = navigate,
        onSelect = onChange,
    )
}

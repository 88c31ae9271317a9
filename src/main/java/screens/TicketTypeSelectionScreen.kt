package screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import support.ticket.model.FormType
import ticketui.OptionPicker

/** Picks the form (ticket type) of a new ticket. */
@Composable
fun TicketTypeSelectionScreen(
    onClickIcon: () -> Unit,
    selectedTicketType: FormType?,
    ticketTypes: List<FormType>?,
    onTicketTypeSelected: (FormType) -> Unit,
) {
    OptionPicker(
        title = stringResource(R.string.ticket_type),
        options = ticketTypes.orEmpty(),
        selected = selectedTicketType,
        label = { it.name },
        onBack = onClickIcon,
        onSelect = onTicketTypeSelected,
    )
}

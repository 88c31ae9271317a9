package ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.R
import app.util.TicketFormatters
import support.ticket.model.ScanPhase
import ticketui.OptionPicker

/** Picks the severity of a new ticket. */
@Composable
fun SeveritySelectionScreen(
    onClickIcon: () -> Unit,
    selectedSeverity: ScanPhase?,
    onSeveritySelected: (ScanPhase) -> Unit,
) {
    OptionPicker(
        title = stringResource(R.string.ticket_severity),
        options = ScanPhase.entries,
        selected = selectedSeverity,
        label = { TicketFormatters.formatSeverity(LocalContext.current, it) },
        onBack = onClickIcon,
        onSelect = onSeveritySelected,
    )
}

package ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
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
        label = {
            stringResource(
                when (it) {
                    ScanPhase.NONE -> R.string.severity_none
                    ScanPhase.MINOR -> R.string.severity_minor
                    ScanPhase.MODERATE -> R.string.severity_moderate
                    ScanPhase.MAJOR -> R.string.severity_major
                    ScanPhase.CRITICAL -> R.string.severity_critical
                }
            )
        },
        onBack = onClickIcon,
        onSelect = onSeveritySelected,
    )
}

package app.util

import android.content.Context
import app.R
import support.ticket.model.Priority
import support.ticket.model.ScanPhase

/** The words a user reads for a ticket's priority and severity: their pickers, the New ticket form and the details show the same. */
object TicketFormatters {
    fun formatPriority(context: Context, priority: Priority): String = context.getString(
        when (priority) {
            Priority.NONE -> R.string.priority_none
            Priority.LOW -> R.string.priority_low
            Priority.MEDIUM -> R.string.priority_medium
            Priority.HIGH -> R.string.priority_high
        }
    )

    fun formatSeverity(context: Context, severity: ScanPhase): String = context.getString(
        when (severity) {
            ScanPhase.NONE -> R.string.severity_none
            ScanPhase.MINOR -> R.string.severity_minor
            ScanPhase.MODERATE -> R.string.severity_moderate
            ScanPhase.MAJOR -> R.string.severity_major
            ScanPhase.CRITICAL -> R.string.severity_critical
        }
    )
}

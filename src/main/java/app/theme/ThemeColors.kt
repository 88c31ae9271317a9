package app.theme

/**
 * Colours of the app theme, as ARGB values, for the ticket statuses.
 */
data class ThemeColors(
    val newStatusColor: Long,
    val openStatusColor: Long,
    val waitingStatusColor: Long,
    val pausedStatusColor: Long,
    val resolvedStatusColor: Long,
    val closedStatusColor: Long,
    val defaultStatusColor: Long
)

package ticket.screen

/**
 * What the ticket details screen shows: loading, the ticket (or nothing) when idle, or that the
 * ticket is not available to this user.
 */
sealed class TicketState

object TicketLoading : TicketState()

object TicketUnavailable : TicketState()

/*
 * Finds status ids by name in the statuses list and checks status models against them, mostly to
 * pick a theme color. Each isX check reads a lazy id that is computed through StatusName, which
 * calls back into findStatusId. A lazy value keeps its first result for good. So statuses must be
 * filled before the first check or colorFor call, or a null id stays cached.
 */
package app.formviewmodel

import app.theme.ThemeColors
import support.ticket.status.TicketStatus as TicketStatusModel
import kotlin.Lazy

internal object TicketStatus {
    private val newStatusId: Lazy<Int?> = lazy(StatusName.NEW)
    private val openStatusId: Lazy<Int?> = lazy(StatusName.OPEN)
    private val waitingStatusId: Lazy<Int?> = lazy(StatusName.WAITING)
    private val pausedStatusId: Lazy<Int?> = lazy(StatusName.PAUSED)
    private val resolvedStatusId: Lazy<Int?> = lazy(StatusName.RESOLVED)
    private val closedStatusId: Lazy<Int?> = lazy(StatusName.CLOSED)

    /**
     * Only findStatusId reads this list; while it is empty, every lookup returns null.
     */
    internal var statuses: List<TicketStatusModel> = emptyList()

    fun findStatusId(name: String): Int? {
        // The first match wins, and both names are lowercased first, so "Open" matches "open".
        val status = statuses.find { it.name.lowercase() == name.lowercase() }
        return status?.id
    }

    /**
     * The checks run in this order and the first true one picks the color, so a status that
     * matches two ids gets the earlier one. A status that matches none gets the default color.
     */
    fun colorFor(s: TicketStatusModel, theme: ThemeColors): Long = when (true) {
        isNew(s) -> theme.newStatusColor
        isOpen(s) -> theme.openStatusColor
        isWaiting(s) -> theme.waitingStatusColor
        isPaused(s) -> theme.pausedStatusColor
        isResolved(s) -> theme.resolvedStatusColor
        isClosed(s) -> theme.closedStatusColor
        else -> theme.defaultStatusColor
    }

    /**
     * True when the cached closed id is non-null and equals s.id, or when s.statusId equals that
     * cached id. The other isX checks follow the same pattern.
     */
    fun isClosed(s: TicketStatusModel): Boolean =
        closedStatusId.value?.let {
            s.id == it
        } == true || (s.statusId == closedStatusId.value)

    fun isNew(s: TicketStatusModel): Boolean =
        newStatusId.value?.let {
            s.id == it
        } == true || (s.statusId == newStatusId.value)

    fun isOpen(s: TicketStatusModel): Boolean =
        openStatusId.value?.let {
            s.id == it
        } == true || (s.statusId == openStatusId.value)

    fun isPaused(s: TicketStatusModel): Boolean =
        pausedStatusId.value?.let {
            s.id == it
        } == true || (s.statusId == pausedStatusId.value)

    fun isResolved(s: TicketStatusModel): Boolean =
        resolvedStatusId.value?.let {
            s.id == it
        } == true || (s.statusId == resolvedStatusId.value)

    fun isWaiting(s: TicketStatusModel): Boolean =
        waitingStatusId.value?.let {
            s.id == it
        } == true || (s.statusId == waitingStatusId.value)
}

package devices.search

import support.ticket.model.TicketItem

/**
 * Result of a ticket search: nothing searched yet, or the tickets matching the query.
 */
sealed class SearchResultState

data object EmptyDevicesState : SearchResultState()

data class FilteredDevicesResult(val list: List<TicketItem>) : SearchResultState()

/*
 * Fetches tickets from the repository's API service, filters them by its search term and sort
 * order, then sorts with ItemComparator(1) and wraps the outcome in a Result.
 */
package app.sync2

import items.filterItems
import sorting.ItemComparator
import support.ticket.model.TicketItem

class FetchItemsContinuation(private val repository: ItemRepository) {
    suspend operator fun invoke(): Result<List<TicketItem>> {
        try {
            val items = repository.api.service.getTickets()
            return Result.success(
                filterItems(items, repository.searchTerm, repository.sortOrder).sortedWith(ItemComparator(1))
            )
        } catch (e: Exception) {
            // An Exception from fetching, filtering or sorting becomes a failure Result instead of
            // being thrown.
            return Result.failure(e)
        }
    }
}

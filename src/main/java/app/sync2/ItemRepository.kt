/*
 * Holds the ticketing API and the search and sort settings that FetchItemsContinuation reads back
 * from it.
 */
package app.sync2

import support.ticket.model.TicketItem
import ticketing.TicketingRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ItemRepository(val api: TicketingRepository, val searchTerm: String, val sortOrder: String) {
    val dispatcher: CoroutineDispatcher = Dispatchers.Default

    /**
     * Runs the fetch on the Default dispatcher and suspends the caller until the Result is ready.
     */
    suspend fun fetchTickets(): Result<List<TicketItem>> =
        withContext(dispatcher, { FetchItemsContinuation(this@ItemRepository).invoke() })
}

/*
 * Fetches ticket statuses on the Default dispatcher, maps each to a domain value, caches the list
 * in TicketStatus.statuses and returns it wrapped in a Result.
 */
package ticket.status.sync

import app.formviewmodel.TicketStatus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mappers.TextStyleFactory
import ticketing.TicketingRepository

class TicketStatusRepository(
    private val api: TicketingRepository
) {
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default

    suspend fun fetchStatuses() = withContext(dispatcher) {
        try {
            Result.success(
                api.service.getTicketStatuses()
                    .map(TextStyleFactory::toDomain)
                    .also { TicketStatus.statuses = it }
            )
        } catch (e: Exception) {
            // Any thrown Exception becomes a failure; the cache is assigned only after every item
            // has mapped.
            Result.failure(e)
        }
    }
}

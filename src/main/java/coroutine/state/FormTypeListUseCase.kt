/*
 * Fetches ticket forms through the repository's service on the default dispatcher and converts
 * them to items, returning any thrown exception as a failed Result instead.
 */
package coroutine.state

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.toItems
import ticketing.TicketingRepository

class FormTypeListUseCase(private val api: TicketingRepository) {
    suspend fun fetchItems() = withContext(defaultDispatcher) {
        try {
            Result.success(api.service.getTicketForms().toItems())
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    private val defaultDispatcher = Dispatchers.Default
}

package app.pages

import kotlinx.coroutines.CoroutineDispatcher
import support.ticket.model.Technician
import ticketing.TicketingRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PageRepository(
    val service: TicketingRepository,
    val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
) {
    // Errors from the client or from the mapping come back as a failed Result.
    suspend fun loadPages(): Result<List<Technician>> = withContext(defaultDispatcher) {
        try {
            Result.success(toTechnicians(service.service.getTechnicians()))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}

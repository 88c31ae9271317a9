package ticket.status.sync

import app.formviewmodel.TicketStatus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mappers.TextStyleFactory
import remote.TicketStatusApi

class TicketStatusRepository(
    private val api: TicketStatusApi
) {
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default

    suspend fun fetchStatuses() = withContext(dispatcher) {
        try {
            Result.success(
                api.service.fetchTicketStatuses()
                    .map(TextStyleFactory::toDomain)
                    .also { TicketStatus.statuses = it }
            )
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}

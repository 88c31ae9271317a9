package app.ticketform

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ticket.api.TicketApi
import ticket.attributes.TicketAttributeMapper

internal class TicketLoader(val api: TicketApi, val formAttributeMapper: TicketAttributeMapper) {

    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default

    /**
     * Runs on the Default dispatcher, off the caller's thread; errors arrive inside the Result.
     */
    suspend fun loadTicket(ticketId: Int): Result<TicketModel> = withContext(defaultDispatcher) {
        return@withContext ticketLoadCoroutine(loader = this@TicketLoader, ticketId = ticketId)
    }
}

/*
 * Holds the repository and attribute mapper that ticketLoadCoroutine reads, and runs that load on
 * Dispatchers.Default so the load does not occupy the caller's thread.
 */
package app.ticketform

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import support.ticket.model.TicketDetails
import ticket.attributes.TicketAttributeMapper
import ticketing.TicketingRepository

internal class TicketLoader(val api: TicketingRepository, val formAttributeMapper: TicketAttributeMapper) {

    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default

    suspend fun getTicketDetails(ticketId: Int): Result<TicketDetails> = withContext(defaultDispatcher) {
        return@withContext ticketLoadCoroutine(loader = this@TicketLoader, ticketId = ticketId)
    }
}

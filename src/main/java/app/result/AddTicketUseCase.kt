package app.result

import B9.toTicketFormRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import support.ticket.model.TicketCustomField
import support.ticket.model.TicketFormData
import ticketing.TicketingRepository

/** Sends the create-ticket form; the result holds the new ticket's id. */
class AddTicketUseCase(private val api: TicketingRepository) {

    private val dispatcher: CoroutineDispatcher = Dispatchers.Default

    suspend fun addTicket(
        form: TicketFormData?,
        fields: List<TicketCustomField>,
        attachmentIds: List<String>
    ): Result<Int> = withContext(dispatcher) {
        try {
            val request = requireNotNull(form) { "no form" }.toTicketFormRequest(fields, attachmentIds)
            Result.success(api.service.createTicket(request))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}

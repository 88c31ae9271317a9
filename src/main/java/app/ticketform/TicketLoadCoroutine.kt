/*
 * Fetches a ticket by id and maps it, with its cc emails and form attributes, into TicketDetails.
 * Any exception thrown along the way becomes a failed Result.
 */
package app.ticketform

import ticket.mapper.toTicketModel
import app.ui.compose4.intOrZero
import support.ticket.model.TicketDetails

internal suspend fun ticketLoadCoroutine(loader: TicketLoader, ticketId: Int): Result<TicketDetails> = runCatching {
    val ticket = loader.api.service.getTicket(ticketId)
    val cc = ticket.ccList?.emails
    val attributes = ticket.attributeValues?.map { it?.attributeId.intOrZero() }.takeUnless {
        it.isNullOrEmpty()
    }?.let {
        val fields = ticket.formType?.content?.fields
        // This runs only when the ticket has attribute values. A failed load is rethrown by
        // getOrThrow below and fails the whole Result.
        loader.formAttributeMapper.loadAttributes(
            ids = fields,
            values = ticket.attributeValues,
            excludeReadOnly = false
        )
    }

    (toTicketModel(ticket, cc.orEmpty(), attributes?.getOrThrow().orEmpty()))
}

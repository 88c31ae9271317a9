package app.ticketform

import app.ui.compose4.orZeroInt
import ticket.mapper.toTicketModel

/**
 * A failed fetch or mapping returns a failed Result instead of throwing.
 */
internal suspend fun ticketLoadCoroutine(loader: TicketLoader, ticketId: Int): Result<TicketModel> = runCatching {
    val ticket = loader.api.service.getTicket(ticketId)
    val cc = ticket.ccList?.emails
    // Attributes are mapped only when at least one value entry exists; otherwise null is passed.
    val attributes = ticket.attributeValues?.map { it?.attributeId.orZeroInt() }.takeUnless {
        it.isNullOrEmpty()
    }?.let {
        val fields = ticket.formType?.content?.fields
        loader.formAttributeMapper.loadAttributes(
            fields = fields,
            valuesList = ticket.attributeValues,
            isReadOnly = false
        )
    }

    (ticket.toTicketModel(cc, attributes))
}

package app.dashboard

import com.solvira.ticketing.ticket.data.model.ticket.TicketAttributeInfoDto
import support.ticket.model.AttributeValue

/**
 * The option of this attribute whose id matches [value], or null when none does.
 */
fun TicketAttributeInfoDto.toValueOption(value: Any?): AttributeValue? =
    content?.values
        ?.firstOrNull { it.id != null && it.id.toString() == value?.toString() }
        ?.let { AttributeValue(it.id.toString(), it.name.orEmpty()) }

/*
 * Ties one value of any type to an attribute by its id.
 */
package com.solvira.ticketing.ticket.data.model.ticket

data class TicketAttributeValueDto(
    val id: Int?,
    val attributeId: Int?,
    val value: Any?,
)

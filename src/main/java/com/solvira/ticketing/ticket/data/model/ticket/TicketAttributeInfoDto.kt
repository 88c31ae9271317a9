/*
 * Holds one ticket attribute's definition: its type, end-user option and content, all nullable.
 */
package com.solvira.ticketing.ticket.data.model.ticket

data class TicketAttributeInfoDto(
    val id: Int?,
    val name: String?,
    val attributeType: TicketAttributeTypeDto?,
    val endUserOption: EndUserOptionDto?,
    val nameForEndUser: String?,
    val content: ContentDto?,
)

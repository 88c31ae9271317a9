package com.solvira.ticketing.ticket.data.model.ticket

import java.util.UUID

import s5.b

data class TicketFormRequestDto(
    val requestUid: UUID = UUID.randomUUID(),
    @b("ticketFormId")
    val ticketFormTypeId: Int,
    val summary: String,
    val description: DescriptionDto,
    val nodeId: Int?,
    val priority: TicketPriorityTypeDto?,
    val severity: TicketSeverityTypeDto?,
    val ccList: CCListDto?,
    val attributeValues: List<TicketAttributeValueDto>?,
)

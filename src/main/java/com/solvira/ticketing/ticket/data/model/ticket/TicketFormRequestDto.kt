/*
 * Ticket form request body; form id, summary and description are non-null.
 */
package com.solvira.ticketing.ticket.data.model.ticket

import java.util.UUID

import com.google.gson.annotations.SerializedName

data class TicketFormRequestDto(
    val requestUid: UUID = UUID.randomUUID(),
    @SerializedName("ticketFormId")
    val ticketFormTypeId: Int,
    val summary: String,
    val description: DescriptionDto,
    val nodeId: Int?,
    val priority: TicketPriorityTypeDto?,
    val severity: TicketSeverityTypeDto?,
    val ccList: CCListDto?,
    val attributeValues: List<TicketAttributeValueDto>?,
)

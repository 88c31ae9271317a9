package com.solvira.ticketing.ticket.data.model.ticket

import com.solvira.ticketing.ticket.data.model.status.TicketStatusDto

import s5.b_2

data class TicketResponseDto(
    val id: Int?,
    val summary: String?,
    val htmlDescription: String?,
    val status: TicketStatusDto?,
    @field:b_2("node")
    val device: TicketDeviceNodeDto?,
    val priority: TicketPriorityTypeDto?,
    val severity: TicketSeverityTypeDto?,
    val ccList: CCListDto?,
    val attributeValues: List<TicketAttributeValueDto>?,
    @field:b_2("form")
    val formType: FormDto?
)

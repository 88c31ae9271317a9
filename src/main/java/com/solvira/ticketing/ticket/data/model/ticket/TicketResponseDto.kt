/*
 * Holds one ticket as Gson reads it. Every field is nullable, and the JSON keys "node" and "form"
 * fill device and formType.
 */
package com.solvira.ticketing.ticket.data.model.ticket

import com.solvira.ticketing.ticket.data.model.status.TicketStatusDto

import com.google.gson.annotations.SerializedName

data class TicketResponseDto(
    val id: Int?,
    val summary: String?,
    val htmlDescription: String?,
    val status: TicketStatusDto?,
    @field:SerializedName("node")
    val device: TicketDeviceNodeDto?,
    val priority: TicketPriorityTypeDto?,
    val severity: TicketSeverityTypeDto?,
    val ccList: CCListDto?,
    val attributeValues: List<TicketAttributeValueDto>?,
    @field:SerializedName("form")
    val formType: FormDto?
)

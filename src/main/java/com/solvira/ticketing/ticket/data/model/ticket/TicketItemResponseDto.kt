/*
 * Ticket record with status, summary, description and create and update times stored as Doubles.
 */
package com.solvira.ticketing.ticket.data.model.ticket

import com.solvira.ticketing.ticket.data.model.status.TicketStatusDto

data class TicketItemResponseDto(
    val id: Int?,
    val status: TicketStatusDto?,
    val summary: String?,
    val description: String?,
    val createTime: Double?,
    val updateTime: Double?,
)

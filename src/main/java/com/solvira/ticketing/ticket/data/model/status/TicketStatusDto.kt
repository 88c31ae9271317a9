/*
 * Holds one ticket status with two names, a parent id and a status id, each nullable.
 */
package com.solvira.ticketing.ticket.data.model.status

data class TicketStatusDto(
    val name: String?,
    val displayName: String?,
    val parentId: Int?,
    val statusId: Int?,
)

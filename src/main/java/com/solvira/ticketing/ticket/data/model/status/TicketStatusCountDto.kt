/*
 * Holds one status entry with its parent id and a total count, every field nullable.
 */
package com.solvira.ticketing.ticket.data.model.status

data class TicketStatusCountDto(
    val id: Int?,
    val parentId: Int?,
    val displayName: String?,
    val total: Int?,
)

/*
 * Identifies a device node by id, with system and friendly names.
 */
package com.solvira.ticketing.ticket.data.model.ticket

data class TicketDeviceNodeDto(
    val id: Int?,
    val systemName: String?,
    val friendlyName: String?,
)

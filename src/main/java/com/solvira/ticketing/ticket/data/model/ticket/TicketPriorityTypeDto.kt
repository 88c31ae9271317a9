/*
 * Four priority levels, whose ordinal order runs NONE, LOW, MEDIUM, HIGH.
 */
package com.solvira.ticketing.ticket.data.model.ticket

enum class TicketPriorityTypeDto {
    NONE,
    LOW,
    MEDIUM,
    HIGH,
}

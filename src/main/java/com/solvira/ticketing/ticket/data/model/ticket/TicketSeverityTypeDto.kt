/*
 * Lists ticket severity levels, with ordinals rising from NONE to CRITICAL.
 */
package com.solvira.ticketing.ticket.data.model.ticket

enum class TicketSeverityTypeDto {
    NONE,
    MINOR,
    MODERATE,
    MAJOR,
    CRITICAL
}

/*
 * Enumerates the eight value kinds a ticket attribute can take.
 */
package com.solvira.ticketing.ticket.data.model.ticket

enum class TicketAttributeTypeDto {
    CHECKBOX,
    DATE,
    DECIMAL,
    DROPDOWN,
    MULTI_SELECT,
    NUMERIC,
    TEXT,
    TEXT_MULTILINE,
}

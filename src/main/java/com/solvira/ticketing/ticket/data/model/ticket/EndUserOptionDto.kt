/*
 * Three fixed options, so valueOf with any other name throws IllegalArgumentException.
 */
package com.solvira.ticketing.ticket.data.model.ticket

enum class EndUserOptionDto {
    EDITABLE_REQUIRED,
    HIDDEN,
    READ_ONLY,
}

/*
 * Wraps a list of ValueDto that, unlike the other models here, is declared non-null.
 */
package com.solvira.ticketing.ticket.data.model.ticket

data class ContentDto(
    val values: List<ValueDto>,
)

/*
 * Holds a nullable list of integers under fields, with no other data.
 */
package com.solvira.ticketing.ticket.data.model.ticket

data class FormContentDto(
    val fields: List<Int>?,
)

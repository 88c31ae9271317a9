/*
 * Pairs a nullable UUID id with a nullable name string.
 */
package com.solvira.ticketing.ticket.data.model.ticket

import java.util.UUID

data class ValueDto(
    val id: UUID?,
    val name: String?
)

/*
 * Holds an Int id, a UUID uid, first and last names and an email, all nullable.
 */
package com.solvira.ticketing.ticket.data.model.ticket

import java.util.UUID

data class TechnicianDto(
    val id: Int?,
    val uid: UUID?,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
)

/*
 * Pairs a nullable integer id with a nullable name, nothing more.
 */
package com.solvira.ticketing.ticket.data.model.ticket

data class OrganizationDto(
    val id: Int?,
    val name: String?,
)

/*
 * Pairs a nullable list of email strings with a nullable list of uid strings.
 */
package com.solvira.ticketing.ticket.data.model.ticket

data class CCListDto(
    val emails: List<String>?,
    val uids: List<String>?,
)

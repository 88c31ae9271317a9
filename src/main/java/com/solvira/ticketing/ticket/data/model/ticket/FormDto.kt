package com.solvira.ticketing.ticket.data.model.ticket

/**
 * Describes a form by id and two names, with nested FormContentDto and a nullable default flag.
 */
data class FormDto(
    val id: Int?,
    val name: String?,
    val endUserTitle: String?,
    val content: FormContentDto?,
    val endUserDefaultForm: Boolean?,
)

/*
 * Holds a contact's first and last name, and both may be null.
 */
package com.solvira.ticketing.note.data.model

data class AppUserContactDto(
    val firstName: String?,
    val lastName: String?
)

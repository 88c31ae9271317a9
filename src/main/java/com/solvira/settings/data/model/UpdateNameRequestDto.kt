/*
 * Holds first and last name fields; either one may be null.
 */
package com.solvira.settings.data.model

data class UpdateNameRequestDto(
    val firstName: String?,
    val lastName: String?
)

/*
 * Holds an optional email and phone, and either may be null.
 */
package com.solvira.support.data.model

data class ContactInfoDto(
    val email: String?,
    val phone: String?
)

package com.solvira.settings.data.model

/**
 * User info.
 */
data class UserInfoDto(
    val id: Int?,
    val uid: String?,
    val firstName: String?,
    val lastName: String?,
    val displayName: String?,
    val email: String?,
    val phone: String?
)

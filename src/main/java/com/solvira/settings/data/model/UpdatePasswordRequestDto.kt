/*
 * Pairs the old and the new password; both fields accept null.
 */
package com.solvira.settings.data.model

data class UpdatePasswordRequestDto(
    val oldPassword: String?,
    val newPassword: String?
)

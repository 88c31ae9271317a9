/*
 * Describes a session user; all fields except permissions and endUserFullAccess may be null, so
 * callers must check them.
 */
package com.solvira.login.login.data.model

import com.solvira.commons.permissions.data.PermissionDto
import java.util.UUID

data class SessionAppUserDto(
	val id: Int?,
	val uuid: UUID?,
	val firstName: String?,
	val userType: LoginUserTypeDto?,
	val permissions: List<PermissionDto>,
	val enabledApps: List<String>?,
	val features: List<String>?,
	val endUserFullAccess: Boolean,
)

/*
 * Nests one error message and defines a module-internal code constant whose value equals its name.
 */
package com.solvira.login.login.data.model

data class TechnicianLoginErrorResponse(
	val errorMessage: TechnicianLoginErrorMessage
)

internal const val APP_USER_TYPE_NOT_AUTHORIZED_FOR_MOBILE_APP_TYPE =
	"APP_USER_TYPE_NOT_AUTHORIZED_FOR_MOBILE_APP_TYPE"

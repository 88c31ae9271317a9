/*
 * Holds one required email as the payload of an authentication-state request.
 */
package com.solvira.login.login.data.model

data class AuthenticateStateRequestDto(
	val email: String
)

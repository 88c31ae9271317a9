/*
 * All three fields are nullable, so each may be absent when read.
 */
package com.solvira.login.login.data.model

data class AuthenticateStateResponseDto(
	val authState: String?,
	val idpName: String?,
	val attemptsExceeded: Boolean?
)

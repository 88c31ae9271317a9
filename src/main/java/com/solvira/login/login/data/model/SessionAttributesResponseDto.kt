/*
 * Carries only a session's expiration, held as a single-precision Float.
 */
package com.solvira.login.login.data.model

data class SessionAttributesResponseDto(
	val expiration: Float
)

/*
 * Pairs a login token UUID with one credential for a login request.
 */
package com.solvira.login.login.data.model

import java.util.UUID

data class MobileU2FLoginRequestDto(
	val loginToken: UUID,
	val publicKeyCredentialJson: MobilePublicKeyCredential
)

/*
 * Carries authenticator data, client data, signature and an optional user handle as strings.
 */
package com.solvira.login.login.data.model

data class MobilePublicKeyCredentialResponse(
	val authenticatorData: String,
	val clientDataJSON: String,
	val signature: String,
	val userHandle: String?
)

/*
 * Groups a credential's id, type, response and extension results into one value.
 */
package com.solvira.login.login.data.model

data class MobilePublicKeyCredential(
	val id: String?,
	val response: MobilePublicKeyCredentialResponse,
	val type: String,
	val clientExtensionResults: MobileClientExtensionResults
)

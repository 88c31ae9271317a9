/*
 * Holds the result code, login token, MFA type, available methods and credsRequest, and any of
 * them may be null.
 */
package com.solvira.commons.mfa.data.model

data class MfaInfoDto(
    val resultCode: String?,
    val loginToken: String?,
    val mfaType: MfaTypeDto?,
    val availableMfa: AvailableMfaDto?,
    val credsRequest: String?
)

/*
 * Has the same fields as MfaInfoDto except resultCode, and every field may be null.
 */
package com.solvira.commons.mfa.data.model

data class MfaSwitchOrResendCodeResponseDto(
    val loginToken: String?,
    val mfaType: MfaTypeDto?,
    val availableMfa: AvailableMfaDto?,
    val credsRequest: String?
)

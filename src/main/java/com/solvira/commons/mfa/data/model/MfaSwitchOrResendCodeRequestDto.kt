/*
 * Pairs a login token with an MfaTypeDto, and neither of them may be null.
 */
package com.solvira.commons.mfa.data.model

data class MfaSwitchOrResendCodeRequestDto(
    val loginToken: String,
    val mfaType: MfaTypeDto
)

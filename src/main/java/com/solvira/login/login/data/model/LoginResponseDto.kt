package com.solvira.login.login.data.model

import com.solvira.commons.mfa.data.model.AvailableMfaDto
import com.solvira.commons.mfa.data.model.MfaTypeDto

data class LoginResponseDto(
	/**
	 * Login result
	 */
	val resultCode: LoginResultDto?,

	/**
	 * Session key
	 */
	val sessionKey: String?,

	/**
	 * Login token.
	 */
	val loginToken: String?,

	/**
	 * MFA type.
	 */
	val mfaType: MfaTypeDto?,

	/**
	 * Available MFAs.
	 */
	val availableMfa: AvailableMfaDto?,

	/**
	 * User data.
	 */
	val sessionAppUser: SessionAppUserDto?,
	val credsRequest: String?,
)

package com.solvira.login.login.data.model

/**
 * Indicates the result of the login request.
 */
enum class LoginResultDto {
	/**
	 * Successful login.
	 */
	SUCCESS,
	/**
	 * Login requires MFA.
	 */
	MFA_REQUIRED
}

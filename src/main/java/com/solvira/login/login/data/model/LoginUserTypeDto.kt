/*
 * Lists login user types, of which END_USER is the only one.
 */
package com.solvira.login.login.data.model

enum class LoginUserTypeDto {
	END_USER
}

/*
 * Wraps a single error code string; no other error detail is kept.
 */
package com.solvira.login.login.data.model

data class TechnicianLoginErrorMessage(
	val code: String
)

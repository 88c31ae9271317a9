/*
 * Pairs a login token with a code, and neither of them may be null.
 */
package com.solvira.commons.mfa.data.model

data class MfaLoginRequestDto(
    val loginToken: String,
    val code: String
)

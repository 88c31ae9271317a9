/*
 * Carries a token string and its type hint string, both non-null.
 */
package com.solvira.settings.data.model

data class SSOLogoutRequestDto(
    val tokenTypeHint: String,
    val token: String
)

/*
 * Pairs a session key with connection credentials, which may be null.
 */
package com.solvira.mdm.data.model.login

data class MDMLoginResponseDto(
    val sessionKey: String,
    val connect: MDMWampCredentials?,
)

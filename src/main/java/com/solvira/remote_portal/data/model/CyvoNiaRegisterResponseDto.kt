/*
 * Holds a registration result where only resultCode is guaranteed, so callers must handle missing
 * session, time, URL or credentials.
 */
package com.solvira.remote_portal.data.model

data class CyvoNiaRegisterResponseDto(
    val resultCode: String,
    val sessionKey: String?,
    val serverUtcNow: Long?,
    val serverBaseUrl: String?,
    val connect: CyvoNiaWampCredentialsDto?,
)

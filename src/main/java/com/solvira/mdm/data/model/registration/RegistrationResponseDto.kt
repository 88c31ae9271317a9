/*
 * Carries a session key, nullable connection details and the division and client credentials,
 * which share names and types with the login request's fields.
 */
package com.solvira.mdm.data.model.registration

import com.solvira.mdm.data.model.login.MDMWampCredentials

data class RegistrationResponseDto(
    val divisionUid: String,
    val clientId: String,
    val clientSecret: String,
    val sessionKey: String,
    val connect: MDMWampCredentials?,
)

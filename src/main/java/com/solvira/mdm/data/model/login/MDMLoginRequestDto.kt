/*
 * Groups the division, client credentials, app version and device identifiers for a login request;
 * every field is required.
 */
package com.solvira.mdm.data.model.login

data class MDMLoginRequestDto(
    val divisionUid: String,
    val clientId: String,
    val clientSecret: String,
    val appId: String,
    val version: String,
    val deviceToken: String,
    val deviceId: String,
)

/*
 * Carries every field for one machine registration call; all values are non-null, and platform is
 * limited to the enum's values.
 */
package com.solvira.remote_portal.data.model

data class CyvoNiaRegisterRequestDto(
    val invitationCode: String,
    val machineId: String,
    val version: String,
    val platform: CyvoNiaPlatformDto,
    val name: String,
    val consoleUserId: String,
    val details: CyvoNiaRegisterDetailsDto,
)

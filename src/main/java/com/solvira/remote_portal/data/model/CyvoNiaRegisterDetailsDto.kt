/*
 * Wraps the OS description that a registration request sends as its details.
 */
package com.solvira.remote_portal.data.model

data class CyvoNiaRegisterDetailsDto(
    val os: CyvoNiaRegisterOSModelDto
)

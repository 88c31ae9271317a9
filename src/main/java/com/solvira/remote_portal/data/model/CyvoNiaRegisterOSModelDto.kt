/*
 * Holds the operating system type and version, both as required strings.
 */
package com.solvira.remote_portal.data.model

data class CyvoNiaRegisterOSModelDto(
    val type: String,
    val version: String
)

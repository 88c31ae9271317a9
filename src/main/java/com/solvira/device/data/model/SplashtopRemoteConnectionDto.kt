/*
 * Holds Splashtop state as two flags plus an identifier string that may be null.
 */
package com.solvira.device.data.model

data class SplashtopRemoteConnectionDto(
    val enabled: Boolean,
    val installed: Boolean,
    val suuid: String?
)

/*
 * Groups remote connection options; only the Splashtop entry is nested and may be null, the others
 * are plain flags.
 */
package com.solvira.device.data.model

data class RemoteConnectionsDto(
    val splashtop: SplashtopRemoteConnectionDto?,
    val rdp: Boolean,
    val teamviewer: Boolean,
    val ninjaConnect: Boolean,
    val userCLI: Boolean,
    val systemCLI: Boolean
)

/*
 * Groups system, OS, network and remote-connection details; any section may be null.
 */
package com.solvira.device.data.model

data class OverviewDto(
    val system: DeviceSystemDto?,
    val os: DeviceOSDto?,
    val network: DeviceNetworkDto?,
    val remoteConnections: RemoteConnectionsDto?,
)

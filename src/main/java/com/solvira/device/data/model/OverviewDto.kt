package com.solvira.device.data.model

internal data class OverviewDto(
    val system: DeviceSystemDto?,
    val os: DeviceOSDto?,
    val network: DeviceNetworkDto?,
    val remoteConnections: RemoteConnectionsDto?,
)

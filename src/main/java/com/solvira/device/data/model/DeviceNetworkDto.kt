package com.solvira.device.data.model

internal data class DeviceNetworkDto(
    val publicIp: String?,
    val privateIps: List<String>?,
)

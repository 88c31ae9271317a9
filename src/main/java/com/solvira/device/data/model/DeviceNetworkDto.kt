/*
 * Holds a device's public IP and private IP list; either may be absent.
 */
package com.solvira.device.data.model

data class DeviceNetworkDto(
    val publicIp: String?,
    val privateIps: List<String>?,
)

package com.solvira.device.data.model

internal data class DeviceOSDto(
    val name: String?,
    val lastLogin: String?,
    val lastBootTime: Double,
)

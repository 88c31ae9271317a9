/*
 * Holds OS name and last login, both nullable, plus a boot time that is never null.
 */
package com.solvira.device.data.model

data class DeviceOSDto(
    val name: String?,
    val lastLogin: String?,
    val lastBootTime: Double,
)

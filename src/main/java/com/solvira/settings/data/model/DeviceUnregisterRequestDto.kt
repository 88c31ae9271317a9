package com.solvira.settings.data.model

/**
 * Device unregister request.
 */
data class DeviceUnregisterRequestDto(
    val deviceId: String
)

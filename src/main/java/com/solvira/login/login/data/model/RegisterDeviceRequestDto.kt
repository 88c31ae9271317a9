/*
 * Bundles a device description with an app id for registration.
 */
package com.solvira.login.login.data.model

data class RegisterDeviceRequestDto(
	val device: DeviceDto,
	val appId: String,
)

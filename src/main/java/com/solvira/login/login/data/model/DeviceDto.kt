/*
 * Groups six non-null device description strings; none of them has a default.
 */
package com.solvira.login.login.data.model

data class DeviceDto(
	val systemName: String,
	val systemVersion: String,
	val deviceModel: String,
	val deviceToken: String,
	val deviceName: String,
	val deviceId: String
)

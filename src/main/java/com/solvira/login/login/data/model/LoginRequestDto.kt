/*
 * Bundles login credentials, app identity and a device with the request's realm, locale and time
 * zone.
 */
package com.solvira.login.login.data.model

import java.util.Calendar
import java.util.Locale

/**
 * Locale and time zone fall back to the JVM defaults, read anew for each instance built without
 * them.
 */
data class LoginRequestDto(
	val realm: String = "app.service.example",
	val username: String,
	val password: String,
	val appId: String,
	val appVersion: String,
	val locale: String = Locale.getDefault().toLanguageTag(),
	val timeZone: String = Calendar.getInstance().timeZone.id,
	val device: DeviceDto
)

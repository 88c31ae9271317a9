package app.device3

import kotlinx.coroutines.flow.first

/** The stored device id; the first read creates and stores one. */
suspend fun DeviceStore.getDeviceId(): String = deviceIdFlow.first()

/** The device token last stored, sent as the previous session key of an MDM login. */
suspend fun DeviceStore.getPreviousSessionKey(): String? = deviceTokenFlow.first()

package app.ui.compose3

import android.os.Build
import app.device3.DeviceStore
import app.device3.getDeviceId
import app.device3.getPreviousSessionKey
import com.solvira.login.login.data.model.DeviceDto

/**
 * Describes this phone to the server at login and device registration: the system and model from
 * [Build], the stored device id and push token, and the device name the caller passes as [clientId].
 */
suspend fun createDeviceDto(deviceInfo: DeviceStore, clientId: String): DeviceDto =
    DeviceDto(
        systemName = "Android",
        systemVersion = Build.VERSION.RELEASE,
        deviceModel = Build.MODEL,
        deviceToken = deviceInfo.getPreviousSessionKey().orEmpty(),
        deviceName = clientId,
        deviceId = deviceInfo.getDeviceId(),
    )

package app.device3

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import java.util.UUID
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each Preferences emission into one nullable value: mode 0 yields the device id, any other
 * mode yields the device token.
 */
class FilterCollector<T : Any>(
    private val delegate: FlowCollector<T?>,
    private val settings: DeviceStore,
    private val mode: Int
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (mode) {
            // Mode 0 reads the device id, generating and storing one when it is missing
            0 -> {
                // The value must be a Preferences instance, or the cast throws.
                var deviceId = (value as Preferences)[settings.deviceIdKey]
                if (deviceId == null) {
                    val generated = UUID.randomUUID().toString()
                    // The generated id is stored before it is emitted, so later reads return the
                    // same id; an id stored meanwhile by another collector is kept and emitted.
                    deviceId = settings.dataStore.edit { prefs ->
                        if (prefs[settings.deviceIdKey] == null) prefs[settings.deviceIdKey] = generated
                    }[settings.deviceIdKey]
                }
                delegate.emit(deviceId as T?)
            }
            else -> {
                val deviceToken = (value as Preferences)[settings.deviceTokenKey]
                delegate.emit(deviceToken as T?)
            }
        }
    }
}

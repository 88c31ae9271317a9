/*
 * Writes the given registration token into the device DataStore under deviceTokenKey, replacing
 * any earlier value, and suspends until the edit completes.
 */
package push

import androidx.datastore.preferences.core.edit
import com.solvira.notification.NFirebaseMessagingService

suspend fun NFirebaseMessagingService.save(deviceRegistrationToken: String) {
    val preferencesStore = devicePreferences
    preferencesStore.dataStore.edit { preferences ->
        preferences[preferencesStore.deviceTokenKey] = deviceRegistrationToken
    }
}

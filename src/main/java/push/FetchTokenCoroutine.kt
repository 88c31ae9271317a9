/*
 * Saves the Firebase messaging registration token from a completed Task into the device DataStore
 * under deviceTokenKey; on failure it logs a warning with the task's exception and writes nothing.
 */
package push

import android.util.Log
import androidx.datastore.preferences.core.edit
import com.google.android.gms.tasks.Task

suspend fun NotificationChannelHelper.fetchToken(task: Task<String>) {
    if (!task.isSuccessful) {
        Log.w("NOTIFICATION", "Fetching FCM registration token failed", task.exception)
        return
    }
    val token = task.result
    val preferencesStore = devicePreferences
    preferencesStore.dataStore.edit { preferences ->
        preferences[preferencesStore.deviceTokenKey] = token
    }

    Log.d(
        "NOTIFICATION",
        "Fetching FCM registration token succeeded",
    )
}

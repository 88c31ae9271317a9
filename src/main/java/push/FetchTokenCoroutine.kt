package push

import android.util.Log
import androidx.datastore.preferences.core.edit
import tasks.PendingTask

suspend fun NotificationChannelHelper.fetchToken(task: PendingTask) {
    val token = task.result as String
    val preferencesStore = devicePreferences
    preferencesStore.dataStore.edit { preferences ->
        preferences[preferencesStore.tokenKey] = token
    }

    Log.d(
        "NOTIFICATION",
        "Fetching FCM registration token succeeded",
    )
}

/*
 * Holds the device store, coroutine scope and dispatcher used for notification work, and offers a
 * static Context extension that registers the app's default high-importance notification channel.
 */
package push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import app.R
import app.device3.DeviceStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class NotificationChannelHelper(
    val devicePreferences: DeviceStore,
    val scope: CoroutineScope,
    val coroutineDispatcher: CoroutineDispatcher,
) {

    companion object {
        @JvmStatic
        fun Context.notificationChannelInitialize() {
            // Channel id and name come from string resources, and calling this again with the same
            // id does not create a second channel.
            val channel = NotificationChannel(
                getString(R.string.fcm_default_channel_id),
                getString(R.string.fcm_default_channel_name),
                NotificationManager.IMPORTANCE_HIGH,
            )

            val notificationManager = getSystemService(
                Context.NOTIFICATION_SERVICE,
            ) as NotificationManager

            notificationManager.createNotificationChannel(channel)
        }
    }
}

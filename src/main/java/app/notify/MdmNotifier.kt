/*
 * Logs changes in command state and builds and posts notifications on a single fixed channel.
 * buildNotification applies each optional argument only when it is non-null. showNotification
 * posts through the companion's notificationManager, which must be assigned beforehand. While it
 * is null, posting quietly does nothing, and posting also stops when the user has disabled
 * notifications for the app.
 */
package app.notify

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import app.dorlevan.Command
import app.dorlevan.CommandBase
import app.listeners.CommandListener
import androidx.core.app.NotificationCompat

class MdmNotifier: CommandListener {
    override fun logCommandChanged(command: CommandBase) {
        // Any CommandBase that is not a Command throws ClassCastException here.
        val c = command as Command
        // State codes 1 to 4 are logged by name, and any other value is logged as "null".
        Log.i(
            "AMAPI_SERVICE",
            "Command ${c.id} changed:\n\tStatus: ${c.status}\n\tCreate time: ${c.createTime}\n\tComplete time: ${c.completeTime}\n\tState: ${
                when (c.state) {
                    1 -> "UNSPECIFIED"
                    2 -> "GENERIC_ERROR"
                    3 -> "PENDING"
                    4 -> "COMPLETE"
                    else -> "null"
                }
            }"
        )
    }

    companion object {
        /**
         * Stays null until a caller assigns it, and until then showNotification posts nothing.
         */
        var notificationManager: NotificationManager? = null

        fun buildNotification(
            context: Context,
            title: String,
            text: String? = null,
            ongoing: Boolean = false,
            url: String? = null,
            pendingIntent: PendingIntent? = null,
            action: NotificationCompat.Action? = null,
            noClear: Boolean? = null,
            subText: String? = null,
            number: Int? = null,
        ): Notification {
            val notificationBuilder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
            notificationBuilder.setContentTitle(title)
            notificationBuilder.setTicker(title)
            // small status bar icon
            notificationBuilder.setSmallIcon(2131230876)
            notificationBuilder.setOngoing(ongoing)

            text?.let {
                notificationBuilder.setContentText(it)
            }

            url?.let {
                val intent = PendingIntent.getActivity(
                    context,
                    0,
                    Intent(Intent.ACTION_VIEW, Uri.parse(it)),
                    PendingIntent.FLAG_IMMUTABLE
                )
                notificationBuilder.setContentIntent(intent)
            }

            // This is applied after the url intent, so when both are given the pendingIntent
            // replaces the url intent.
            pendingIntent?.let {
                notificationBuilder.setContentIntent(it)
            }

            action?.let {
                notificationBuilder.addAction(it)
            }

            // The value goes straight to setAutoCancel, so true dismisses the notification when it
            // is tapped.
            noClear?.let {
                notificationBuilder.setAutoCancel(it)
            }

            subText?.let {
                notificationBuilder.setSubText(it)
            }

            number?.let {
                notificationBuilder.setNumber(it)
            }
            return notificationBuilder.build()
        }

        fun showNotification(notificationId: Int, notification: Notification) {
            notificationManager?.let {


                // When notifications are disabled the call only logs and returns, and the
                // notification is dropped.
                if (!it.areNotificationsEnabled()) {
                    Log.i("MDM-NOTIFICATION", "Notifications are disabled for the current package.")
                    return // Exit the function if notifications are not enabled
                }
                it.notify(notificationId, notification)
            }
        }

        /**
         * On Android 8 and later, a channel with this id must be registered with
         * NotificationManager before these notifications appear.
         */
        private const val NOTIFICATION_CHANNEL_ID = "ninja_one_assist_mdm"
    }
}

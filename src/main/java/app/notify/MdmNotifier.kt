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
import app.notifications.Action
import app.notifications.NotificationBuilder

class MdmNotifier: CommandListener {
    override fun logCommandChanged(command: CommandBase) {
        // A CommandBase that is not a Command throws ClassCastException here.
        val c = command as Command
        // State codes 1 to 4 map to names. Any other value, including 0, is logged as "null".
        Log.i(
            "AMAPI_SERVICE",
            "Command ${c.commandId} changed:\n\tStatus: ${c.status}\n\tCreate time: ${c.createTime}\n\tComplete time: ${c.completeTime}\n\tState: ${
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
         * Must be assigned before showNotification. While it is null, notifications are dropped
         * without a log.
         */
        var notificationManager: NotificationManager? = null

        fun buildNotification(
            context: Context,
            title: String,
            text: String? = null,
            ongoing: Boolean = false,
            url: String? = null,
            pendingIntent: PendingIntent? = null,
            action: Action? = null,
            noClear: Boolean? = null,
            subText: String? = null,
            number: Int? = null,
        ): Notification {
            val notificationBuilder = NotificationBuilder(context, NOTIFICATION_CHANNEL_ID)
            notificationBuilder.contentTitle = NotificationBuilder.limitText(title)
            notificationBuilder.notification.tickerText = NotificationBuilder.limitText(title)
            // small status bar icon
            notificationBuilder.notification.icon = 2131230876
            notificationBuilder.setFlag(
                Notification.FLAG_ONGOING_EVENT,
                ongoing
            )

            text?.let {
                notificationBuilder.contentText = NotificationBuilder.limitText(it)
            }

            url?.let {
                // The request code is always 0, and FLAG_IMMUTABLE keeps receivers from altering
                // the view intent.
                val intent = PendingIntent.getActivity(
                    context,
                    0,
                    Intent(Intent.ACTION_VIEW, Uri.parse(it)),
                    PendingIntent.FLAG_IMMUTABLE
                )
                notificationBuilder.contentIntent = intent
            }

            // Set after the URL intent, so an explicit pendingIntent replaces it when both are
            // given.
            pendingIntent?.let {
                notificationBuilder.contentIntent = it
            }

            action?.let {
                notificationBuilder.actions.add(it)
            }

            // Only a non-null noClear touches FLAG_AUTO_CANCEL. Null keeps the builder's default.
            noClear?.let {
                notificationBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, it)
            }

            subText?.let {
                notificationBuilder.subText = it
            }

            number?.let {
                notificationBuilder.number = it
            }
            return notificationBuilder.build()
        }

        fun showNotification(notificationId: Int, notification: Notification) {
            notificationManager?.let {


                // Checked on every call, so notifications the user disabled later are still
                // skipped.
                if (!it.areNotificationsEnabled()) {
                    Log.i("MDM-NOTIFICATION", "Notifications are disabled for the current package.")
                    return // Exit the function if notifications are not enabled
                }
                it.notify(notificationId, notification)
            }
        }

        private const val NOTIFICATION_CHANNEL_ID = "ninja_one_assist_mdm"
    }
}

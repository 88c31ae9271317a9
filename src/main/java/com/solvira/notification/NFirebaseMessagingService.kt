package com.solvira.notification

import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import app.R
import app.device3.DeviceStore
import app.di.AppDependencies
import app.di.ExtraBindings
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import push.PushBinder
import push.save

/**
 * Receives the push token whenever the messaging SDK issues a new one and stores it in the device
 * preferences; shows the pushes that reach it while the app is in front on the app's channel.
 */
class NFirebaseMessagingService : FirebaseMessagingService() {
    lateinit var devicePreferences: DeviceStore

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // Sets the members from the app's graph before the service runs, as the service component's injector does.
    override fun onCreate() {
        val appComponent = (applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppDependencies
        (ExtraBindings(appComponent) as PushBinder).injectNFirebaseMessagingService(this)
        super.onCreate()
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        scope.launch { save(token) }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val notification = message.notification ?: return
        val built = NotificationCompat.Builder(this, getString(R.string.fcm_default_channel_id))
            .setSmallIcon(R.drawable.ic_notification_small)
            .setContentTitle(notification.title)
            .setContentText(notification.body)
            .setAutoCancel(true)
            .build()
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).notify(message.messageId.hashCode(), built)
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}

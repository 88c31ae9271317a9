package com.solvira.notification

import app.device3.DeviceStore
import com.google.firebase.messaging.FirebaseMessagingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import push.save

/**
 * Receives the push token whenever the messaging SDK issues a new one and stores it in the device
 * preferences.
 */
class NFirebaseMessagingService : FirebaseMessagingService() {
    lateinit var devicePreferences: DeviceStore

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        scope.launch { save(token) }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}

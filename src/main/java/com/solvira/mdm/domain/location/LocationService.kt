package com.solvira.mdm.domain.location

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import app.location.tracking.LocationHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Foreground service that reads the device location at the interval the managed configuration
 * sets, while the MDM agent reports locations.
 */
class LocationService : Service() {
    lateinit var locationHandler: LocationHandler

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private var collectJob: Job? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            "ACTION_START" -> start()
            "ACTION_STOP" -> {
                stopForeground(STOP_FOREGROUND_REMOVE)
                stopSelf()
            }
        }
        return START_STICKY
    }

    private fun start() {
        val notification = NotificationCompat.Builder(this, "ninja_one_assist_mdm")
            .setSmallIcon(applicationInfo.icon)
            .setContentTitle(applicationInfo.loadLabel(packageManager))
            .setOngoing(true)
            .build()
        startForeground(1, notification)
        if (collectJob?.isActive == true || !::locationHandler.isInitialized) return
        collectJob = scope.launch {
            while (isActive) {
                val geolocation = locationHandler.geolocation ?: break
                locationHandler.fetchLocation()
                // The interval is configured in minutes.
                delay(geolocation.reportingInterval.coerceAtLeast(1) * 60_000L)
            }
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}

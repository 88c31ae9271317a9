package com.solvira.mdm.domain.location

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import app.di.AppDependencies
import app.location.tracking.LocationHandler
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import registration.RegistrationViewModel

/**
 * Foreground service that reads the device location at the interval the managed configuration
 * sets and reports it, while the MDM agent reports locations.
 */
class LocationService : Service() {
    lateinit var locationHandler: LocationHandler
    lateinit var mdmHandler: RegistrationViewModel

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private var collectJob: Job? = null

    // Sets the members from the app's graph before the service runs, as the service component's injector does.
    override fun onCreate() {
        val graph = (applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppDependencies
        locationHandler = graph.locationHandler.get()
        mdmHandler = graph.registrationViewModel.get()
        super.onCreate()
    }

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
                // A new reading is reported with the ones not sent yet.
                if (locationHandler.fetchLocation() != null) mdmHandler.sendLocations(locationHandler.locationQueue.toList())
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

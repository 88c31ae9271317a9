package app.location.tracking

import android.content.Context
import android.content.Intent
import app.log.LogLevel
import app.permission.LocationPermissionHelper
import app.retry.Logger
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.solvira.mdm.domain.location.LocationService
import com.solvira.mdm.domain.model.MDMLocation
import com.solvira.mdm.domain.model.restrictions.AccuracyType
import com.solvira.mdm.domain.model.restrictions.Geolocation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * Reads the device location for the MDM agent, keeps the locations not yet sent in [locationQueue]
 * and stops the location service.
 */
class LocationHandler(
    private val locationClient: FusedLocationProviderClient,
    val logger: Logger,
    private val permissionHelper: LocationPermissionHelper,
    val applicationContext: Context,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
) {
    /** The managed-configuration geolocation settings last applied. */
    var geolocation: Geolocation? = null

    /** True while the foreground location service runs. */
    var serviceRunning = false

    val locationQueue: MutableList<MDMLocation> = mutableListOf()

    fun logInfo(message: String) {
        logger.logInfo("LOCATION_SERVICE", message)
    }

    fun logWarning(message: String) {
        logger.writeLogEntry("LOCATION_SERVICE", message, LogLevel.WARN)
    }

    fun hasLocationPermission(): Boolean = permissionHelper.hasMissingLocationPermission()

    fun stopLocationService() {
        applicationContext.stopService(Intent(applicationContext, LocationService::class.java))
        serviceRunning = false
    }

    /**
     * Reads the current location with the accuracy the configuration asks for and queues it.
     * Returns null when there is no permission or no fix.
     */
    suspend fun fetchLocation(): MDMLocation? {
        if (!hasLocationPermission()) {
            logWarning("Location permission not granted.")
            return null
        }
        val priority = if (geolocation?.accuracyType == AccuracyType.HIGH_ACCURACY) {
            Priority.PRIORITY_HIGH_ACCURACY
        } else {
            Priority.PRIORITY_BALANCED_POWER_ACCURACY
        }
        val location = try {
            locationClient.getCurrentLocation(priority, CancellationTokenSource().token).await()
        } catch (e: SecurityException) {
            logger.logError("LOCATION_SERVICE", "Unable to read the location: ${e.message}")
            null
        } ?: return null
        val mdmLocation = MDMLocation(
            latitude = location.latitude.toString(),
            longitude = location.longitude.toString(),
            issuedAt = (location.time / 1000).toString(),
        )
        locationQueue.add(mdmLocation)
        return mdmLocation
    }

    /** Reads a fresh location into the queue. */
    fun refresh() {
        scope.launch(dispatcher) { fetchLocation() }
    }
}

package com.solvira.mdm.domain.location

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.location.tracking.LocationHandler
import com.solvira.mdm.data.model.entity.LocationEntity
import mdm.data.dao.syncLocation
import registration.RegistrationViewModel
import repository.client.ApiClient

/**
 * Takes one reading of the device location, keeps it as the latest stored location and reports it
 * to the MDM server.
 */
class MDMCurrentLocationWorker(
    context: Context,
    params: WorkerParameters,
    private val mdmHandler: RegistrationViewModel,
    private val locationHandler: LocationHandler,
    private val database: ApiClient,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val location = locationHandler.fetchLocation()
        if (location == null) {
            mdmHandler.logInfo("The device location couldn't be fetched.")
            return Result.retry()
        }
        database.locationDao.syncLocation(
            LocationEntity(latitude = location.latitude.toDouble(), longitude = location.longitude.toDouble())
        )
        mdmHandler.sendLocations(listOf(location))
        return Result.success()
    }
}

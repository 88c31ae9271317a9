/*
 * Reads the stored location and converts it to an MDMLocation with string coordinates, or returns
 * null when no location is stored.
 */
package app.mdm.session

import com.solvira.mdm.domain.model.MDMLocation
import java.time.Instant
import mdm.data.dao.getLocation
import repository.client.ApiClient

class LocationProvider(private val repository: ApiClient) {
    suspend fun getLocation(): MDMLocation? {
        // issuedAt is the current time in whole epoch seconds, not the time the location was
        // recorded.
        return repository.locationDao.getLocation()?.let { dto ->
            MDMLocation(
                latitude = dto.latitude.toString(),
                longitude = dto.longitude.toString(),
                issuedAt = Instant.ofEpochMilli(System.currentTimeMillis()).epochSecond.toString(),
            )
        }
    }
}

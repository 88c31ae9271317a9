package app.mdm.session

import com.solvira.mdm.domain.model.MDMLocation
import java.time.Instant

class LocationProvider(private val repository: ApiClient) {
    suspend fun getLocation(): MDMLocation? {
        return repository.getLocation()?.let { dto ->
            MDMLocation(
                latitude = dto.latitude.toString(),
                longitude = dto.longitude.toString(),
                timestamp = Instant.ofEpochMilli(System.currentTimeMillis()).epochSecond.toString(),
            )
        }
    }
}

/*
 * Uploads a batch of MDMLocation entries through the API service on the Default dispatcher. Each
 * entry is turned into a LocationDto, and the request carries the session key from
 * SessionKeyProvider. The outcome comes back as a Result instead of being thrown.
 */
package app.mdm.session

import com.solvira.mdm.data.model.location.LocationDto
import com.solvira.mdm.domain.model.MDMLocation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.client.ApiClient

class RequestSender(
    private val database: ApiClient,
    private val sessionKeyProvider: SessionKeyProvider,
) {
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default

    suspend fun sendRequest(entries: List<MDMLocation>): Result<Unit> = withContext(dispatcher) {
        try {
            val sessionKey = sessionKeyProvider.getSessionKey()
            val payload = entries.map { LocationDto(it.latitude, it.longitude, it.issuedAt) }
            database.service.sendGeolocation(payload, sessionKey)
            Result.success(Unit)
        } catch (e: Exception) {
            // Any exception, including the one thrown when no session key is stored, is returned
            // here as a failure.
            Result.failure(e)
        }
    }
}

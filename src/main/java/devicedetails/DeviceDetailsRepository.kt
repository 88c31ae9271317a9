/*
 * Fetches device details with the current session key on the Default dispatcher and maps the
 * response to a domain object. Any Exception comes back as a failed Result instead of being
 * thrown.
 */
package devicedetails

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mapper.toDeviceDetails
import repository.client.ApiClient
import app.mdm.session.SessionKeyProvider

class DeviceDetailsRepository(private val api: ApiClient, private val tokenSource: SessionKeyProvider) {
    private val dispatcher = Dispatchers.Default
    suspend fun fetchDetails() = withContext(dispatcher) {
        try {
            Result.success(api.service.fetchDeviceDetails(tokenSource.getSessionKey()).toDeviceDetails())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}

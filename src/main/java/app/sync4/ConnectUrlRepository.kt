/*
 * Fetches a device's remote connect URL on the default dispatcher and wraps the outcome in a
 * Result instead of throwing.
 */
package app.sync4

import devicenodes.DeviceNodesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConnectUrlRepository(
    private val api: DeviceNodesRepository,
) {
    private val defaultDispatcher = Dispatchers.Default

    suspend fun fetchConnectUrl(deviceId: Int): Result<String> =
        withContext(defaultDispatcher) {
            try {
                val response = api.service.getRemoteConnectUrl(deviceId)
                // A missing URL is reported as an empty string
                val url = response.url.orEmpty()
                Result.success(url)
            } catch (e: Exception) {
                // Any Exception from the service call is returned as a failure, not thrown.
                Result.failure(e)
            }
        }
}

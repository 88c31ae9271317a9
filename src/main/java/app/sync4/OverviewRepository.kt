/*
 * Loads a device overview on the default dispatcher, maps it to DeviceDetails, and returns a
 * Result holding either the details or the caught exception.
 */
package app.sync4

import devicenodes.DeviceNodesRepository
import app.device.ui.toUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.device.details.DeviceDetails

class OverviewRepository(
    private val api: DeviceNodesRepository,
    private val dayInitial: String,
    private val hourInitial: String,
    private val minuteInitial: String
) {
    private val defaultDispatcher = Dispatchers.Default

    suspend fun fetchOverview(deviceId: Int): Result<DeviceDetails> =
        withContext(defaultDispatcher) {
            // Both the service call and the mapping sit inside this try, so an error while mapping
            // also becomes a failure.
            try {
                // Mapping uses the day, hour and minute initials fixed at construction.
                api.service.getDeviceOverview(deviceId)
                    .toUiModel(dayInitial, hourInitial, minuteInitial)
                    .let { Result.success(it) }
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
}

package app.sync4

import api.ApiClient
import app.device.ui.OverviewItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mapper.toUiModel

class OverviewRepository(
    private val api: ApiClient,
    private val serverUrl: String,
    private val accessKey: String?,
    private val tenant: String
) {
    private val defaultDispatcher = Dispatchers.Default

    suspend fun fetchOverview(deviceId: Int): Result<OverviewItem> =
        withContext(defaultDispatcher) {
            // Any Exception from the request or the mapping becomes a failed Result, so callers
            // never see it thrown.
            try {
                // Mapping uses the URL, the nullable access key and the tenant fixed at
                // construction.
                api.service.fetchOverview(deviceId)
                    .toUiModel(serverUrl, accessKey, tenant)
                    .let { Result.success(it) }
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
}

package app.device.dashboard

import kotlinx.coroutines.CoroutineScope

/**
 * Integer callback suspend.
 *
 */
class IntegerCallbackSuspend(
    private val callback: (Int) -> Unit,
    private val viewModel: DeviceDashboardViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Passes the device id to the callback.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val deviceId = viewModel.device.id
        val callback = callback
        callback(deviceId)
    }
}

package app.device.dashboard

import app.devicetype.DeviceType
import app.devicetype.isIDP
import kotlinx.coroutines.CoroutineScope

/**
 * Device type setter.
 *
 */
class DeviceTypeSetter(
    private val viewModel: DeviceDashboardViewModel,
    private val deviceType: DeviceType,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Stores the device type and sets one of the view model's flags depending on it.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel: DeviceDashboardViewModel = viewModel
        val deviceType: DeviceType = deviceType
        viewModel.deviceType = deviceType
        if (deviceType.isIDP) {
            viewModel.isLoadingRemoteAccess.value = true
        } else {
            viewModel.isLoadingDetails.value = true
        }
    }
}

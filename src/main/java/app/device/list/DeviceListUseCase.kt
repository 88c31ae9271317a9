package app.device.list

import app.device2.DeviceItem
import com.solvira.device.data.model.DeviceNodeDto
import devicenodes.DeviceNodesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/**
 * Loads the end user's devices and keeps them as [currentDeviceList], which the ticket form's
 * device picker offers.
 */
class DeviceListUseCase(
    private val repository: DeviceNodesRepository,
    private val currentDeviceList: MutableStateFlow<List<DeviceItem>?>,
) {
    /** Errors of the request come back as a failed Result. */
    suspend fun load(): Result<List<DeviceItem>?> = withContext(Dispatchers.IO) {
        try {
            val devices = repository.service.getDeviceNodes().mapNotNull { it.toDeviceItem() }
            currentDeviceList.value = devices
            Result.success(devices)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}

/** A node without an id can't be opened, so it is left out. */
private fun DeviceNodeDto.toDeviceItem(): DeviceItem? =
    nodeId?.let { DeviceItem(it, displayName.orEmpty(), nodeClass, down != true) }

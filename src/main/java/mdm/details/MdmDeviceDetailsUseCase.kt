package mdm.details

import app.network2.MdmApi
import mdm.MDMDeviceItem

/** Loads what the MDM server knows of this device; [sessionKey] gives the agent's session cookie. */
class MdmDeviceDetailsUseCase(
    private val service: MdmApi,
    private val sessionKey: suspend () -> String,
) {
    suspend fun suspendAndGet(): Result<MDMDeviceItem> = runCatching {
        val details = service.fetchDeviceDetails(sessionKey())
        MDMDeviceItem(
            deviceName = details.deviceName.orEmpty(),
            displayName = details.displayName.orEmpty(),
            manufacturer = details.manufacturer.orEmpty(),
            model = details.model.orEmpty(),
            serialNumber = details.serialNumber.orEmpty(),
            os = details.os.orEmpty(),
            build = details.build.orEmpty(),
            enrollmentMode = details.enrollmentMode.orEmpty(),
            ownership = details.ownership.orEmpty(),
        )
    }
}

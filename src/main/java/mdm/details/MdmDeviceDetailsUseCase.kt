package mdm.details

import app.network2.MdmApi
import mapper.toDeviceDetails
import mdm.MDMDeviceItem

/** Loads what the MDM server knows of this device; [sessionKey] gives the agent's session cookie. */
class MdmDeviceDetailsUseCase(
    private val service: MdmApi,
    private val sessionKey: suspend () -> String,
) {
    suspend fun suspendAndGet(): Result<MDMDeviceItem> = runCatching {
        service.fetchDeviceDetails(sessionKey()).toDeviceDetails()
    }
}

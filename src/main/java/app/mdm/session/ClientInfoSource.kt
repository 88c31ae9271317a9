package app.mdm.session

import app.device3.DeviceStore
import com.solvira.mdm.domain.model.ClientInfo

class ClientInfoSource(
    private val repository: ApiClient,
    private val devicePreferences: DeviceStore,
) {
    suspend fun getClientInfo(): ClientInfo? {
        return repository.getClientInfo()?.let { dto ->
            ClientInfo(
                divisionUid = dto.divisionUid,
                clientId = dto.clientId,
                clientSecret = dto.clientSecret,
                previousSessionKey = dto.sessionKey
            )
        }
    }

    suspend fun hasClientInfo(): Boolean {
        return repository.getClientInfo() != null
    }

    suspend fun getDeviceId(): String = devicePreferences.getDeviceId()

    suspend fun getPreviousSessionKey(): String? = devicePreferences.getPreviousSessionKey()
}

/*
 * Wraps the client DAO and device store behind suspend calls, so session code can read stored
 * client credentials and device identifiers from one place. getClientInfo maps the stored client
 * row into a ClientInfo, and hasClientInfo runs the same read only to test for a row. createClient
 * and getLatestCreatedClientId write to and query that same table.
 */
package app.mdm.session

import app.device3.DeviceStore
import app.device3.getDeviceId
import app.device3.getPreviousSessionKey
import com.solvira.mdm.data.model.entity.ClientEntity
import com.solvira.mdm.domain.model.ClientInfo
import mdm.data.dao.getClient
import mdm.data.dao.getLatestId
import mdm.data.dao.insert
import repository.client.ApiClient

class ClientInfoSource(
    private val repository: ApiClient,
    val devicePreferences: DeviceStore,
) {
    suspend fun getClientInfo(): ClientInfo? {
        // Returns null when the DAO has no client row; otherwise it copies the four fields into
        // the domain model unchanged.
        return repository.clientDao.getClient()?.let { dto ->
            ClientInfo(
                divisionUid = dto.divisionUid,
                clientId = dto.clientId,
                clientSecret = dto.clientSecret,
                sessionKey = dto.sessionKey
            )
        }
    }

    suspend fun createClient(client: ClientEntity) {
        repository.clientDao.insert(client)
    }

    suspend fun getLatestCreatedClientId(): Long? = repository.clientDao.getLatestId()

    suspend fun hasClientInfo(): Boolean {
        // Tests only for a row's presence, not whether its fields are usable for login.
        return repository.clientDao.getClient() != null
    }

    suspend fun getDeviceId(): String = devicePreferences.getDeviceId()

    suspend fun getPreviousSessionKey(): String? = devicePreferences.getPreviousSessionKey()
}

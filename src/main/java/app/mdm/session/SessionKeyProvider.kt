/*
 * Reads and stores the client session key through the ApiClient's clientDao. getSessionKey returns
 * it in the "sessionKey=<value>" form sent with requests.
 */
package app.mdm.session

import com.solvira.mdm.domain.model.exception.MDMSessionKeyInvalidException
import mdm.data.dao.getSessionKey
import mdm.data.dao.updateSessionKey
import repository.client.ApiClient

class SessionKeyProvider(private val database: ApiClient) {

    suspend fun getSessionKey(): String {
        val sessionKey = database.clientDao.getSessionKey()
            ?: throw MDMSessionKeyInvalidException()
        return "sessionKey=$sessionKey"
    }

    suspend fun updateSessionKey(clientId: Long, sessionKey: String) {
        database.clientDao.updateSessionKey(sessionKey, clientId)
    }
}

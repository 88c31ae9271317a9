/*
 * Requests a portal session from the remote service and returns the reply as a config model. It
 * sends the given token in the request body and the current session key as the authentication
 * cookie. The work runs on the Default dispatcher, and any exception is caught and returned as a
 * failed Result instead of being thrown.
 */
package app.mdm.session

import com.solvira.mdm.data.model.cyvonia.MDMCyvoNiaSessionRequestDto
import com.solvira.mdm.domain.model.MDMCyvoNiaSessionConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.client.ApiClient

class CyvoNiaSessionService(
    private val repository: ApiClient,
    private val dataSource: SessionKeyProvider,
) {
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default

    suspend fun requestPortalSession(token: String): Result<MDMCyvoNiaSessionConfig> = withContext(dispatcher) {
        try {
            // The key is read before the request is built, so if this read throws, nothing is sent
            // and the error becomes the failure.
            val session = dataSource.getSessionKey()
            val response = repository.service.startCyvoNiaSession(
                request = MDMCyvoNiaSessionRequestDto(byte = token),
                authenticationCookie = session,
            )
            Result.success(
                MDMCyvoNiaSessionConfig(
                    user = response.user,
                    key = response.key,
                    settings = response.settings,
                    salt = response.salt,
                    rp = response.rp,
                )
            )
        } catch (e: Exception) {
            // Callers must inspect the Result, because errors from both the key lookup and the
            // network call end up here.
            Result.failure(e)
        }
    }
}

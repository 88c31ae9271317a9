/*
 * Performs the MDM login call. It reads the stored client credentials, device ID and previous
 * session key through ClientInfoSource, then builds a request that adds the build's application ID
 * and version. The method returns the session key from the reply. It runs on the Default
 * dispatcher and turns every exception, including missing client info, into a failed Result.
 */
package app.mdm.session

import app.retry.Logger
import com.solvira.mdm.data.model.login.MDMLoginRequestDto
import com.solvira.mdm.domain.model.exception.MDMClientInfoInvalidException
import config.CommonBuildConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import repository.client.ApiClient

class LoginService(
    private val repository: ApiClient,
    private val clientInfoSource: ClientInfoSource,
    private val authApi: CommonBuildConfig,
    private val log: Logger,
) {
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default

    suspend fun login(): Result<String?> = withContext(dispatcher) {
        try {
            // A missing client row stops the login before any network call and surfaces as
            // MDMClientInfoInvalidException.
            val clientInfo = clientInfoSource.getClientInfo() ?: throw MDMClientInfoInvalidException()
            // Both reads block the current thread until they finish.
            val deviceId = runBlocking { clientInfoSource.getDeviceId() }
            val token = runBlocking { clientInfoSource.getPreviousSessionKey() }
            // The token is passed through Logger.mask before it is logged.
            log.logVerbose(
                "MDM",
                "Executing the login POST with the stored information and token: ${Logger.mask(token)}",
            )

            // A null previous session key is sent as an empty device token.
            val response = repository.service.login(
                MDMLoginRequestDto(
                    divisionUid = clientInfo.divisionUid,
                    clientId = clientInfo.clientId,
                    clientSecret = clientInfo.clientSecret,
                    appId = authApi.applicationId,
                    version = authApi.versionName,
                    deviceToken = token.orEmpty(),
                    deviceId = deviceId,
                )
            )
            // The success value may be null, because the result type allows a null session key.
            Result.success(response.sessionKey)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}

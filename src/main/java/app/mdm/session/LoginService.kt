package app.mdm.session

import app.retry.Logger
import com.solvira.mdm.data.model.login.MDMLoginRequestDto
import com.solvira.mdm.domain.model.exception.MDMClientInfoInvalidException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class LoginService(
    private val repository: ApiClient,
    private val clientInfoSource: ClientInfoSource,
    private val authApi: DeviceInfoProvider,
    private val log: Logger,
) {
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default

    suspend fun login(): Result<String?> = withContext(dispatcher) {
        try {
            val clientInfo = clientInfoSource.getClientInfo() ?: throw MDMClientInfoInvalidException()
            val deviceId = runBlocking { clientInfoSource.getDeviceId() }
            val token = runBlocking { clientInfoSource.getPreviousSessionKey() }
            log.debug(
                "MDM",
                "Executing the login POST with the stored information and token: ${Logger.redact(token)}}",
            )

            val response = repository.login(
                MDMLoginRequestDto(
                    divisionUid = clientInfo.divisionUid,
                    clientId = clientInfo.clientId,
                    clientSecret = clientInfo.clientSecret,
                    agentType = "com.solvira.prod",
                    version = "1.3.2",
                    previousSessionKey = token.orEmpty(),
                    deviceId = deviceId,
                )
            )
            Result.success(response.sessionKey)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}

/*
 * Registers this device with a remote service and turns the reply into a domain result. register
 * moves work onto the Default dispatcher, builds the request (blocking briefly to read the first
 * device id from the store's flow), sends it through the API's delegate, and maps the response.
 * Connection credentials are built only when the response carries them. Any exception from
 * building or sending comes back as a failed Result instead of being thrown.
 */
package cyvonia.register

import app.device3.DeviceStore
import config.CommonBuildConfig as DeviceInfoProvider
import wrappers.CyvoNiaApi
import cyvonia.domain.RegisterResult
import cyvonia.domain.WampCredentials
import user.update.ConnectionStateHolder
import com.solvira.remote_portal.data.model.CyvoNiaPlatformDto
import com.solvira.remote_portal.data.model.CyvoNiaRegisterDetailsDto
import com.solvira.remote_portal.data.model.CyvoNiaRegisterOSModelDto
import com.solvira.remote_portal.data.model.CyvoNiaRegisterRequestDto
import com.solvira.remote_portal.data.model.CyvoNiaRegisterResponseDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class CyvoNiaRepository(
    private val api: CyvoNiaApi,
    private val instanceId: String,
    private val deviceInfo: DeviceInfoProvider,
    private val connectionState: ConnectionStateHolder,
    private val scope: DeviceStore,
    private val fallbackModel: String,
    private val osVersion: Int
) {

    private val dispatcher = Dispatchers.Default

    /**
     * Blocks the calling thread until deviceIdFlow emits its first value; register calls it on the
     * Default dispatcher. If the flow completes without emitting, first throws
     * NoSuchElementException, which register turns into a failure.
     */
    private fun buildRegisterRequest(token: String): CyvoNiaRegisterRequestDto {
        val sessionKey = runBlocking {
            scope.deviceIdFlow.first()
        }
        // Prefer the signed-in user's id, else the fallback
        val model = connectionState.session.value?.id?.toString() ?: fallbackModel

        // Arguments are positional, so their order must match the DTO constructor's parameters;
        // osVersion is sent as a decimal string, for example 33 becomes "33".
        return CyvoNiaRegisterRequestDto(
            token,
            sessionKey,
            "1.3.2",
            CyvoNiaPlatformDto.ANDROID,
            instanceId,
            model,
            CyvoNiaRegisterDetailsDto(
                CyvoNiaRegisterOSModelDto(
                    "Android",
                    osVersion.toString()
                )
            )
        )
    }

    /**
     * Callers read the outcome from the Result rather than catching exceptions.
     */
    suspend fun register(token: String): Result<RegisterResult> = withContext(dispatcher) {
        try {
            val request = buildRegisterRequest(token)
            // Network errors thrown here skip the mapping below and land in the catch block.
            val response: CyvoNiaRegisterResponseDto = api.delegate.register(request)
            Result.success(
                RegisterResult(
                    response.resultCode,
                    response.sessionKey,
                    response.serverUtcNow,
                    response.connect?.let { connect ->
                        WampCredentials(
                            connect.url,
                            connect.domain,
                            connect.realm,
                            connect.password
                        )
                    }
                )
            )
        } catch (e: Exception) {
            // Wraps any Exception, including ones thrown while building the request, so callers
            // must check isFailure.
            Result.failure(e)
        }
    }
}

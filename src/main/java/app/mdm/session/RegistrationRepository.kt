/*
 * Registers a device with the server and turns the reply into client credentials. It reads the
 * device id and previous session key from the token store, builds a request from the given token
 * plus the app id and version from the build config, posts it through the API client, and wraps
 * the outcome in a Result.
 */
package app.mdm.session

import app.retry.Logger
import config.CommonBuildConfig
import repository.client.ApiClient
import com.solvira.mdm.data.model.registration.RegistrationRequestDto
import com.solvira.mdm.domain.model.ClientInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlin.coroutines.EmptyCoroutineContext

class RegistrationRepository(private val apiClient: ApiClient,
                             private val tokenStore: ClientInfoSource,
                             private val sessionHolder: CommonBuildConfig,
                             private val logger: Logger) {
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default

    /**
     * The work runs on the Default dispatcher. Any exception from the store reads, the log call or
     * the POST comes back as a failed Result rather than being thrown.
     */
    suspend fun registerDevice(customerHostId: String): Result<ClientInfo> = withContext(defaultDispatcher) {
        runCatching {
            val deviceId = runBlocking(EmptyCoroutineContext) { tokenStore.getDeviceId() }
            val authData = runBlocking(EmptyCoroutineContext) { tokenStore.getPreviousSessionKey() }
            logger.logInfo("DEFAULT", "Executing the registration POST with token: ${Logger.mask(authData)}")
            // If there is no previous session key, it is sent as an empty device token.
            val req = RegistrationRequestDto(
                registrationToken = customerHostId,
                appId = sessionHolder.applicationId,
                version = sessionHolder.versionName,
                deviceToken = authData ?: "",
                deviceId = deviceId
            )
            val resp = apiClient.service.registerN1a(req)
            ClientInfo(
                divisionUid = resp.divisionUid,
                clientId = resp.clientId,
                clientSecret = resp.clientSecret,
                sessionKey = resp.sessionKey )
        }
    }
}

package app.mdm.session

import app.retry.Logger
import com.solvira.mdm.data.api.ApiClient
import com.solvira.mdm.data.device.DeviceInfoProvider
import com.solvira.mdm.data.model.registration.RegistrationRequestDto
import com.solvira.mdm.domain.model.ClientInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlin.coroutines.EmptyCoroutineContext

class RegistrationRepository(private val apiClient: ApiClient,
                             private val tokenStore: CredentialStore,
                             private val sessionHolder: DeviceInfoProvider,
                             private val logger: Logger) {
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default

    suspend fun registerDevice(customerHostId: String): Result<ClientInfo> = withContext(defaultDispatcher) {
        runCatching {
            val deviceId = runBlocking(EmptyCoroutineContext) { tokenStore.getDeviceId() }
            val authData = runBlocking(EmptyCoroutineContext) { tokenStore.getAuthData() }
            logger.log("DEFAULT", "Executing the registration POST with token: ${Logger.mask(authData)}")
            val req = RegistrationRequestDto(
                customerHostId = customerHostId,
                bundleId = "com.solvira.prod",
                bundleVersion = "1.3.2",
                authData = authData ?: "",
                deviceId = deviceId
            )
            val resp = apiClient.registrationApi.register(req)
            ClientInfo(
                divisionUid = resp.divisionUid,
                uid = resp.clientId,
                clientSecret = resp.clientSecret,
                sessionKey = resp.sessionKey )
        }
    }
}

package app.sync

import api.ApiClient
import app.device3.DeviceStore
import app.ui.compose3.DeviceDtoFactory
import app.ui.compose3.handleUploadResult
import auth.session.Login
import com.solvira.login.login.data.model.RegisterDeviceRequestDto
import config.DeviceInfoProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import login.UploadOptions
import mapper.toLogin
import user.update.ConnectionStateHolder
import user.update.UploadFlags

class SsoLoginRepository(
    private val api: ApiClient,
    private val deviceName: String,
    private val deviceInfoProvider: DeviceStore,
    private val sessionStore: ConnectionStateHolder,
    private val tracker: UploadFlags,
    private val preferences: DeviceInfoProvider
) {

    private val dispatcher: CoroutineDispatcher = Dispatchers.Default

    suspend fun loginWithSso(
        ssoToken: String,
        ssoState: String,
        returnUrl: String,
        keepSignedIn: Boolean
    ): Result<Login> = withContext(dispatcher) {
        try {
            val deviceDto = DeviceDtoFactory.create(deviceInfoProvider, deviceName)
            // The second argument is the application identifier
            val request = RegisterDeviceRequestDto(deviceDto, preferences.applicationId)
            val response = api.service.registerDevice(
                token = ssoToken,
                registerDeviceRequest = request
            )
            val session = response.toLogin()
            handleUploadResult(
                login = session,
                baseUrl = returnUrl,
                keepSignedIn = keepSignedIn,
                options = UploadOptions.SSO,
                sessionState = ssoToken,
                selectedTab = ssoState,
                sessionStore = sessionStore,
                tracker = tracker
            )
            Result.success(session)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}

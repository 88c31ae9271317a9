/*
 * Registers this device with the authentication service using a single sign-on token and turns the
 * response into a login session. Before the session is returned, it goes to the shared
 * upload-result handler along with the token, the state and the SSO option. Any exception thrown
 * inside the block ends as a failure Result.
 */
package app.sync

import auth.api.AuthApi
import app.device3.DeviceStore
import app.ui.compose3.createDeviceDto
import app.ui.compose3.handleUploadResult
import auth.session.Login
import com.solvira.login.login.data.model.RegisterDeviceRequestDto
import config.CommonBuildConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mapper.toLogin
import model.UploadOptions
import user.update.ConnectionStateHolder
import user.update.UploadFlags

class SsoLoginRepository(
    private val api: AuthApi,
    private val deviceName: String,
    private val deviceInfoProvider: DeviceStore,
    private val sessionStore: ConnectionStateHolder,
    private val tracker: UploadFlags,
    private val preferences: CommonBuildConfig
) {

    /**
     * Runs the work on the default pool rather than on the caller's thread.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default

    suspend fun register(
        ssoToken: String,
        ssoState: String,
        returnUrl: String,
        keepSignedIn: Boolean
    ): Result<Login> = withContext(dispatcher) {
        try {
            val deviceDto = createDeviceDto(deviceInfoProvider, deviceName)
            // The second argument is the application identifier
            val request = RegisterDeviceRequestDto(deviceDto, preferences.applicationId)
            // The SSO token is sent as the access token for this request.
            val response = api.service.registerDevice(
                accessToken = ssoToken,
                request = request
            )
            val session = response.toLogin()
            // This runs before success is returned, so a throw here discards the session and
            // yields a failure.
            handleUploadResult(
                result = session,
                account = returnUrl,
                continueLogin = keepSignedIn,
                options = UploadOptions.SSO,
                firstDetail = ssoToken,
                secondDetail = ssoState,
                repository = sessionStore,
                handler = tracker
            )
            Result.success(session)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}

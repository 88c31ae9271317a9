/*
 * Logs in with a username and password. It builds a device description, sends the credentials with
 * the app id and version, maps the reply to a Login, and passes it to handleUploadResult with the
 * repository's session and token stores. Any exception becomes a failed Result. A 401 whose error
 * body has one specific code becomes TechnicianAttemptLoginException instead.
 */
package app.sync

import app.ui.compose3.createDeviceDto
import app.ui.compose3.handleUploadResult
import auth.session.Login
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvira.login.login.data.model.LoginRequestDto
import com.solvira.login.login.data.model.TechnicianLoginErrorResponse
import com.solvira.login.login.domain.model.TechnicianAttemptLoginException
import java.util.Locale
import retrofit2.HttpException
import mapper.toLogin
import model.UploadOptions

class LoginCall(
    private val repository: LoginRepository,
    private val username: String,
    private val password: String,
    private val persistSession: Boolean,
) {

    suspend fun execute(): Result<Login> = try {
        val deviceDto = createDeviceDto(
            deviceInfo = repository.deviceInfo,
            clientId = repository.clientId
        )

        val loginResponse = repository.api.service.login(
            LoginRequestDto(
                username = username,
                password = password,
                appId = repository.config.applicationId,
                appVersion = repository.config.versionName,
                device = deviceDto
            )
        ).toLogin()

        // This runs only after the request and mapping succeed. If it throws, the catch below
        // still returns a failure, even though the server accepted the credentials.
        handleUploadResult(
            result = loginResponse,
            account = username,
            continueLogin = persistSession,
            UploadOptions.NATIVE,
            null,
            null,
            repository = repository.sessionStore,
            handler = repository.tokenStore
        )

        Result.success(loginResponse)
    } catch (throwable: Exception) {
        // Null means the error was not a 401. True means the body's error code, uppercased with
        // Locale.ROOT, matches the not-authorized constant.
        val shouldStopAttempt = try {
            val httpException = throwable as? HttpException
            if (httpException?.code() != 401) {
                null
            } else {
                val technicianLoginErrorResponse = Gson().fromJson(
                    (httpException.response()?.errorBody()?.charStream()),
                    TypeToken.get(TechnicianLoginErrorResponse::class.java)
                )

                val technicianLoginErrorCode =
                    TechnicianLoginErrorResponse::class.java.cast(
                        technicianLoginErrorResponse
                    ).errorMessage.code

                "APP_USER_TYPE_NOT_AUTHORIZED_FOR_MOBILE_APP_TYPE" == technicianLoginErrorCode?.uppercase(
                    Locale.ROOT
                )
            }
        } catch (ignored: Exception) {
            // A body that cannot be parsed, such as an empty or non-JSON one, falls back to the
            // original exception.
            null
        }
        if (shouldStopAttempt == null || shouldStopAttempt == false) {
            Result.failure(throwable)
        } else {
            Result.failure(TechnicianAttemptLoginException())
        }
    }
}

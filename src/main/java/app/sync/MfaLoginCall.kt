package app.sync

import app.ui.compose3.handleUploadResult
import auth.session.Login
import com.solvira.commons.mfa.data.model.MfaLoginRequestDto
import mapper.toLogin
import model.UploadOptions

/**
 * username (the login token) may be null; it then goes into the request empty.
 */
class MfaLoginCall(
    private val username: String?,
    private val otpCode: String,
    private val repository: U2fLoginRepository,
    private val password: String,
    private val persistSession: Boolean,
) {

    /**
     * Unlike LoginCall, no device details are sent and every failure, a 401 included, is returned
     * unchanged.
     */
    suspend fun execute(): Result<Login> = try {
        val loginResponse = repository.api.service.mfaLogin(
            request = MfaLoginRequestDto(
                loginToken = username.orEmpty(),
                code = otpCode,
            )
        ).toLogin()

        handleUploadResult(
            result = loginResponse,
            account = password,
            continueLogin = persistSession,
            UploadOptions.NATIVE,
            null,
            null,
            repository = repository.sessionStore,
            handler = repository.tracker
        )

        Result.success(loginResponse)
    } catch (throwable: Exception) {
        Result.failure(throwable)
    }
}

/**
 * Sends the MFA code: [baseUrl] carries the login token, [label] the code and [sessionToken] the e-mail.
 */
suspend fun sendU2fLoginRequest(
    baseUrl: String,
    label: String,
    apiClient: U2fLoginRepository,
    sessionToken: String,
    keepSignedIn: Boolean
): Result<Login> = MfaLoginCall(
    username = baseUrl,
    otpCode = label,
    repository = apiClient,
    password = sessionToken,
    persistSession = keepSignedIn,
).execute()

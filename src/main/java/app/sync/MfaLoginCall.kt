package app.sync

import app.dashboard.toLoginResult
import app.ui.compose3.handleUploadResult
import auth.model.LoginResult
import com.solvira.commons.mfa.data.model.MfaLoginRequestDto
import upload.UploadOptions

/**
 * username may be null; it goes into the request as is.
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
    suspend fun execute(): Result<LoginResult> = try {
        val loginResponse = repository.api.service.mfaLogin(
            body = MfaLoginRequestDto(
                username = username,
                code = otpCode,
            )
        ).toLoginResult()

        handleUploadResult(
            challenge = loginResponse,
            username = password,
            persistSession = persistSession,
            UploadOptions.NATIVE,
            null,
            null,
            sessionStore = repository.sessionStore,
            tokenStore = repository.tracker
        )

        Result.success(loginResponse)
    } catch (throwable: Exception) {
        Result.failure(throwable)
    }
}

package app.sync

import api.ApiClient
import app.parcel2.PublicKeyAssertion
import app.ui.compose3.handleUploadResult
import auth.session.Login
import com.google.common.util.concurrent.c_2
import com.solvira.login.login.data.model.LoginResponseDto
import com.solvira.login.login.data.model.MobileClientExtensionResults
import com.solvira.login.login.data.model.MobilePublicKeyCredential
import com.solvira.login.login.data.model.MobilePublicKeyCredentialResponse
import com.solvira.login.login.data.model.MobileU2FLoginRequestDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import login.UploadOptions
import mapper.toLogin
import user.update.ConnectionStateHolder
import user.update.UploadFlags
import java.util.UUID

class U2fLoginRepository(
    private val sessionStore: ConnectionStateHolder,
    private val tracker: UploadFlags,
    private val api: ApiClient
) {

    private val dispatcher: CoroutineDispatcher = Dispatchers.Default

    suspend fun requestU2fLogin(
        baseUrl: String,
        sessionToken: String,
        label: String,
        keepSignedIn: Boolean
    ): Result<LoginResponseDto> = withContext(dispatcher) {
        sendU2fLoginRequest(
            baseUrl = baseUrl,
            label = label,
            apiClient = this@U2fLoginRepository,
            sessionToken = sessionToken,
            keepSignedIn = keepSignedIn
        )
    }

    suspend fun completeU2fLogin(
        requestId: String,
        baseUrl: String,
        keepSignedIn: Boolean,
        credentialId: String,
        credentialType: String,
        assertion: PublicKeyAssertion
    ): Result<Login> = withContext(dispatcher) {
        try {
            val authenticatorData = c_2.w0(assertion.authenticatorData)
            val signature = c_2.w0(assertion.signature)
            val clientDataJson = c_2.w0(assertion.clientDataJSON)
            val userHandle = assertion.userHandle?.let { handle -> c_2.w0(handle) }
            val mobileCredential = MobilePublicKeyCredential(
                id = credentialId,
                response = MobilePublicKeyCredentialResponse(
                    authenticatorData = authenticatorData,
                    clientDataJSON = clientDataJson,
                    signature = signature,
                    userHandle = userHandle
                ),
                type = credentialType,
                clientExtensionResults = MobileClientExtensionResults(false)
            )

            val request = MobileU2FLoginRequestDto(UUID.fromString(requestId), mobileCredential)
            val response = api.service.u2fLogin(request)
            val session = response.toLogin()
            handleUploadResult(
                login = session,
                baseUrl = baseUrl,
                keepSignedIn = keepSignedIn,
                options = UploadOptions.NATIVE,
                sessionState = null,
                selectedTab = null,
                sessionStore = sessionStore,
                tracker = tracker
            )
            Result.success(session)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}

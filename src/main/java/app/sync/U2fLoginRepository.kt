/*
 * Completes a login in one of two ways and returns the resulting session as a Result. One path
 * hands the session token and label to sendU2fLoginRequest, with this repository as its client.
 * The other encodes a FIDO2 assertion as URL-safe base64 and posts it as a credential with the
 * request ID. It then maps the response to a session and passes that to the shared upload-result
 * handler with the native option.
 */
package app.sync

import android.util.Base64
import auth.api.AuthApi
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse
import app.ui.compose3.handleUploadResult
import auth.session.Login
import com.solvira.login.login.data.model.MobileClientExtensionResults
import com.solvira.login.login.data.model.MobilePublicKeyCredential
import com.solvira.login.login.data.model.MobilePublicKeyCredentialResponse
import com.solvira.login.login.data.model.MobileU2FLoginRequestDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mapper.toLogin
import model.UploadOptions
import user.update.ConnectionStateHolder
import user.update.UploadFlags
import java.util.UUID

class U2fLoginRepository(
    val sessionStore: ConnectionStateHolder,
    val tracker: UploadFlags,
    val api: AuthApi
) {

    private val dispatcher: CoroutineDispatcher = Dispatchers.Default

    suspend fun loginWithCode(
        baseUrl: String,
        sessionToken: String,
        label: String,
        keepSignedIn: Boolean
    ): Result<Login> = withContext(dispatcher) {
        // Unlike loginWithU2f, this method catches nothing itself, so only sendU2fLoginRequest
        // decides how errors come back.
        sendU2fLoginRequest(
            baseUrl = baseUrl,
            label = label,
            apiClient = this@U2fLoginRepository,
            sessionToken = sessionToken,
            keepSignedIn = keepSignedIn
        )
    }

    suspend fun loginWithU2f(
        requestId: String,
        baseUrl: String,
        keepSignedIn: Boolean,
        credentialId: String,
        credentialType: String,
        assertion: AuthenticatorAssertionResponse
    ): Result<Login> = withContext(dispatcher) {
        try {
            // Each assertion byte array is encoded with the same flags, so the server receives
            // unpadded URL-safe strings of one form.
            val authenticatorData = Base64.encodeToString(assertion.authenticatorData, BASE64_URL_FLAGS)
            val signature = Base64.encodeToString(assertion.signature, BASE64_URL_FLAGS)
            val clientDataJson = Base64.encodeToString(assertion.clientDataJSON, BASE64_URL_FLAGS)
            // The user handle is optional in an assertion; when it is absent, the credential
            // carries null instead of an encoded string.
            val userHandle = assertion.userHandle?.let { handle -> Base64.encodeToString(handle, BASE64_URL_FLAGS) }
            // Client extension results are sent with their single argument set to false.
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

            // UUID.fromString throws on a malformed requestId before any network call, and the
            // catch turns that into a failure.
            val request = MobileU2FLoginRequestDto(UUID.fromString(requestId), mobileCredential)
            val response = api.service.u2fLogin(request)
            val session = response.toLogin()
            // Both details are null here, whereas the SSO flow passes its token and state.
            handleUploadResult(
                result = session,
                account = baseUrl,
                continueLogin = keepSignedIn,
                options = UploadOptions.NATIVE,
                firstDetail = null,
                secondDetail = null,
                repository = sessionStore,
                handler = tracker
            )
            Result.success(session)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}

// URL-safe base64 without padding or line breaks, as WebAuthn sends credential bytes.
private const val BASE64_URL_FLAGS = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING

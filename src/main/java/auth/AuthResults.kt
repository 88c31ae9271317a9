package auth

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.google.android.gms.fido.Fido
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse
import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential

/** Reads the security key's answer from the result of the FIDO2 sign activity. */
object AuthResults {

    /**
     * Passes the credential id, type and signed assertion to [onSuccess], or to [onError] the reason the
     * key gave none (cancelled, or an error response).
     */
    fun handleAuthResult(
        result: ActivityResult,
        onSuccess: (String, String, AuthenticatorAssertionResponse) -> Unit,
        onError: (Exception) -> Unit
    ) {
        val bytes = result.data?.getByteArrayExtra(Fido.FIDO2_KEY_CREDENTIAL_EXTRA)
        if (result.resultCode != Activity.RESULT_OK || bytes == null) {
            onError(IllegalStateException("The security key request was cancelled."))
            return
        }
        val credential = PublicKeyCredential.deserializeFromBytes(bytes)
        when (val response = credential.response) {
            is AuthenticatorAssertionResponse -> onSuccess(credential.id, credential.type, response)
            is AuthenticatorErrorResponse -> onError(IllegalStateException(response.errorMessage))
            else -> onError(IllegalStateException("The security key gave no assertion."))
        }
    }
}

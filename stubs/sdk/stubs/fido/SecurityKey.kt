// Stands in for a FIDO2 security key and for Play services' sign activity that talks to it (neither exists here).
// A key is attached with a P-256 key pair made at runtime; its public key is what a server registers for the user.
package stubs.fido

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import com.google.android.gms.fido.Fido
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse
import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import java.nio.ByteBuffer
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.Signature
import java.security.spec.ECGenParameterSpec
import java.util.UUID

class SecurityKey private constructor(val keyPair: KeyPair, val credentialId: ByteArray) {
    private var signCount = 0

    /** A WebAuthn assertion: authenticator data (rp id hash, flags, counter) and the signature over it and the client data. */
    fun assert(rpId: String, clientDataJson: ByteArray): Pair<ByteArray, ByteArray> {
        val authData = ByteBuffer.allocate(37).put(sha256(rpId.toByteArray())).put(0x05).putInt(++signCount).array()
        val signer = Signature.getInstance("SHA256withECDSA").apply { initSign(keyPair.private) }
        signer.update(authData + sha256(clientDataJson))
        return authData to signer.sign()
    }

    companion object {
        /** The key plugged into the device, if any. */
        @JvmStatic
        var attached: SecurityKey? = null

        fun attach(): SecurityKey {
            val pair = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()
            val id = ByteBuffer.allocate(16).putLong(UUID.randomUUID().mostSignificantBits).putLong(UUID.randomUUID().leastSignificantBits).array()
            return SecurityKey(pair, id).also { attached = it }
        }

        private fun sha256(bytes: ByteArray) = MessageDigest.getInstance("SHA-256").digest(bytes)
    }
}

/** The sign activity: the key answers the request in the extras if it is on the allow list, as the user touches it. */
class SecurityKeyActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val key = SecurityKey.attached
        val allowed = intent.getSerializableExtra(EXTRA_ALLOW) as? ArrayList<*>
        val credential = if (key == null || allowed?.any { (it as ByteArray).contentEquals(key.credentialId) } != true) {
            PublicKeyCredential("public-key", ByteArray(0), AuthenticatorErrorResponse(NOT_ALLOWED, "No registered security key"))
        } else {
            val b64 = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
            val clientData = """{"type":"webauthn.get","challenge":"${Base64.encodeToString(intent.getByteArrayExtra(EXTRA_CHALLENGE), b64)}","origin":"android:apk-key-hash:$packageName"}"""
                .toByteArray()
            val (authData, signature) = key.assert(intent.getStringExtra(EXTRA_RP_ID)!!, clientData)
            PublicKeyCredential("public-key", key.credentialId, AuthenticatorAssertionResponse(key.credentialId, clientData, authData, signature, null))
        }
        setResult(RESULT_OK, Intent().putExtra(Fido.FIDO2_KEY_CREDENTIAL_EXTRA, credential.serializeToBytes()))
        finish()
    }

    companion object {
        const val EXTRA_CHALLENGE = "challenge"
        const val EXTRA_RP_ID = "rpId"
        const val EXTRA_ALLOW = "allowList"
        private const val NOT_ALLOWED = 35
    }
}

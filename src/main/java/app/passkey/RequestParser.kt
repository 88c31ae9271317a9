/*
 * Builds FIDO2 request options for the Play Services FIDO client from a JSON credential request
 * string. The parse method takes the "publicKey" object and converts it through Gson into a plain
 * map. It decodes each allowed credential id and the challenge from unpadded, URL-safe Base64.
 * These go into the options constructor with the relying-party id and timeout, and the other
 * constructor arguments stay null.
 */
package app.passkey

import android.util.Base64
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor as CredentialDescriptor
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions as RequestOptions
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject

object RequestParser {

    @Throws(JSONException::class)
    fun parse(jsonCredentialsRequest: String?): RequestOptions {
        jsonCredentialsRequest ?: throw NullPointerException("Credentials Request is null.")

        val gson = Gson()
        val publicKey = JSONObject(jsonCredentialsRequest).getJSONObject("publicKey")
        val json = publicKey.toString()
        // Untyped Gson parsing turns JSON numbers into Double and arrays into lists of maps, and
        // the casts below depend on that.
        val credentials = gson.fromJson(json, HashMap::class.java) as HashMap<String, Any>

        // Allowed descriptors.
        val allowCredentials = mutableListOf<CredentialDescriptor>()
        // If "allowCredentials" is missing or is not a list, the whole parse fails instead of
        // giving an empty list.
        val allowedCredentials = credentials["allowCredentials"] as? List<Map<String, Any>>
            ?: throw TypeCastException("Allow credentials error while try parsing into List.")

        allowedCredentials.forEach { allowCredential ->

            val id = allowCredential["id"] as String?
            id?.let {
                val decodedId = Base64.decode(id, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
                val credentialDescriptor = CredentialDescriptor(
                    allowCredential["type"] as String,
                    decodedId,
                    null,
                )
                allowCredentials.add(credentialDescriptor)
            }
        }

        // The timeout arrives as a Double and is divided by 1000, so 60000 becomes 60.0. A missing
        // timeout stays null.
        return RequestOptions(
            Base64.decode(
                credentials["challenge"] as String,
                Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP,
            ),
            (credentials["timeout"] as Double?)?.div(1000),
            credentials["rpId"] as String,
            allowCredentials,
            null,
            null,
            null,
            null,
            null,
        )
    }
}

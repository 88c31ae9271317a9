package app.login

import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import stubs.fido.SecurityKey
import stubs.fido.SecurityKeyActivity
import testing.AppStart

/**
 * The MFA step with a security key. The stand-in FIDO2 client (stubs/sdk, stubs/fido) signs the
 * backend's WebAuthn challenge with a key made for the test and registered with the backend, which checks the signature.
 */
@RunWith(RobolectricTestRunner::class)
class SecurityKeySignInTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun unplug() {
        SecurityKey.attached = null
    }

    @Test
    fun securityKeySignsIn() = AppStart(compose).launch().use { app ->
        val key = SecurityKey.attach()
        app.backend.registerSecurityKey("dave@acme.test", key.credentialId, key.keyPair.public)
        val request = signWithKey(app)
        // Play services' sign activity (the stand-in) answers as the user touches the key.
        lateinit var sign: Intent
        app.scenario.onActivity { sign = shadowOf(it).nextStartedActivity }
        val answer = shadowOf(Robolectric.buildActivity(SecurityKeyActivity::class.java, sign).create().get())
        app.scenario.onActivity { it.activityResultRegistry.dispatchResult(request.requestCode, answer.resultCode, answer.resultIntent) }
        app.waitFor("Hello,")
        assertTrue("POST /mobile/u2f-login" in app.backend.requests)
    }

    @Test
    fun withoutAFido2ClientTheErrorShows() = AppStart(compose).launch().use { app ->
        app.backend.registerSecurityKey("dave@acme.test", SecurityKey.attach().credentialId, SecurityKey.attached!!.keyPair.public)
        SecurityKey.attached = null // no key and no FIDO2 service on the device: the sign request fails
        app.signIn("dave@acme.test", "Secret-012")
        app.waitFor("Verification")
        compose.onNode(hasText("Security key") and hasClickAction()).performClick()
        app.waitFor("The security key could not sign in.")
        assertTrue("POST /mobile/u2f-login" !in app.backend.requests)
    }

    /** Signs in with the password; on the MFA step, the security-key button sends the sign request. */
    private fun signWithKey(app: AppStart): ShadowActivity.IntentSenderRequest {
        app.signIn("dave@acme.test", "Secret-012")
        app.waitFor("Verification")
        compose.onNode(hasText("Security key") and hasClickAction()).performClick()
        var request: ShadowActivity.IntentSenderRequest? = null
        while (request == null) {
            app.settle(100)
            app.scenario.onActivity { request = shadowOf(it).lastIntentSenderRequest }
        }
        return request!!
    }
}

package app.login

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppStart

/**
 * From the app's start: password sign-in, the identity provider found by e-mail, the MFA
 * code step, a new code during the MFA step, the retry after a network error; and the error paths they
 * rest on.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun passwordSignInOpensTheDashboard() = AppStart(compose).launch().use { app ->
        app.signIn("alice@acme.test", "Secret-123")
        app.waitFor("Hello,")
        assertTrue("POST /mobile/login" in app.backend.requests)
        assertEquals(1, app.backend.sessionKeys().size)
    }

    @Test
    fun wrongPasswordKeepsTheLoginScreen() = AppStart(compose).launch().use { app ->
        app.type("E-mail", "alice@acme.test")
        app.type("Password", "wrong-password")
        app.settle(2500) // the identity-provider check of the e-mail is done
        app.tap("Sign in")
        app.settle(2000)
        app.waitFor("Sign in")
        assertTrue("POST /mobile/login" in app.backend.requests)
        assertTrue(app.backend.sessionKeys().isEmpty())
    }

    @Test
    fun ssoEmailShowsTheIdentityProvider() = AppStart(compose).launch().use { app ->
        app.type("E-mail", "carol@acme.test")
        app.waitFor("Sign in with Acme SSO")
        assertTrue("POST /mobile/authentication-state" in app.backend.requests)
    }

    @Test
    fun mfaCodeSignsIn() = AppStart(compose).launch().use { app ->
        app.signIn("bob@acme.test", "Secret-456")
        app.waitFor("Verification")
        app.type("Security code", "000000")
        app.tap("Verify")
        app.settle(1000)
        assertTrue(app.backend.sessionKeys().isEmpty())
        app.waitFor("Verification")
        app.tap("Send a new code")
        app.settle(1000)
        assertTrue("POST /mobile/switch-mfa-login" in app.backend.requests)
        app.type("Security code", app.backend.sentCodes.getValue("bob@acme.test"))
        app.tap("Verify")
        app.waitFor("Hello,")
        assertEquals(1, app.backend.sessionKeys().size)
    }

    @Test
    fun signInIsRetriedAfterANetworkError() = AppStart(compose).launch().use { app ->
        app.type("E-mail", "alice@acme.test")
        app.type("Password", "Secret-123")
        app.settle(2500) // the identity-provider check of the e-mail is done
        val port = app.backend.port
        app.backend.stop()
        app.tap("Sign in")
        // The warning snackbar (its title is the app's string 0x7f1100db) offers the retry.
        val retry = app.context.getString(2131820763)
        app.waitFor(retry)
        app.backend.start(port)
        app.tap(retry)
        app.waitFor("Hello,")
        assertEquals(1, app.backend.sessionKeys().size)
    }
}

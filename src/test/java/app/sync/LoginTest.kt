package app.sync

import android.app.Application
import auth.session.UploadStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AppUnderTest

/**
 * Logging in with e-mail and password, the identity provider by e-mail, logging in with an MFA code
 * and the session kept in the proto DataStore, through the app's login repositories and its Retrofit client
 * (buildApiService, as the app's graph builds the login service) against the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // AssistApplication is not in the build yet
class LoginTest {
    private val app = AppUnderTest()
    private val backend = app.backend
    private val session = app.session
    private val flags = app.flags
    private val api = app.auth
    private val login = app.login

    @After
    fun tearDown() = app.close()

    @Test
    fun signsInWithPasswordAndKeepsTheSession() = runBlocking {
        val result = login.login("alice@acme.test", "Secret-123", persistSession = true).getOrThrow()
        assertEquals(UploadStatus.SUCCESS, result.status)
        val key = session.session.value?.sessionKey
        assertTrue(key in backend.sessionKeys())
        assertEquals(key, flags.sessionKeyFlow.first())
    }

    @Test
    fun wrongPasswordSignsNobodyIn() = runBlocking {
        assertTrue(login.login("alice@acme.test", "wrong", persistSession = true).isFailure)
        assertNull(session.session.value)
        assertTrue(backend.sessionKeys().isEmpty())
    }

    @Test
    fun mfaUserSignsInWithTheCodeSent() = runBlocking {
        val first = login.login("bob@acme.test", "Secret-456", persistSession = false).getOrThrow()
        assertEquals(UploadStatus.MFA_REQUIRED, first.status)
        assertNull(session.session.value)
        val mfa = U2fLoginRepository(session, flags, api)
        assertTrue(mfa.loginWithCode(first.loginToken!!, "bob@acme.test", "000000", false).isFailure)
        val code = backend.sentCodes.getValue("bob@acme.test")
        val second = mfa.loginWithCode(first.loginToken!!, "bob@acme.test", code, false).getOrThrow()
        assertEquals(UploadStatus.SUCCESS, second.status)
        assertTrue(session.session.value?.sessionKey in backend.sessionKeys())
    }

    @Test
    fun looksUpTheIdentityProviderByEmail() = runBlocking {
        val states = AuthStateRepository(api)
        assertEquals("Acme SSO", states.fetchAuthState("carol@acme.test").getOrThrow().idpName)
        assertEquals("", states.fetchAuthState("alice@acme.test").getOrThrow().idpName)
    }
}

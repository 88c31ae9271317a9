package app.settings2

import android.app.Application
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
import remote.RemoteAuthApi
import settings.api.AccountApi
import testing.AppUnderTest
import token.TokenProvider

/** A password user signs out: the server's session ends and the kept session is cleared. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // AssistApplication is not in the build yet
class SignOutTest {
    private val app = AppUnderTest()

    @After
    fun tearDown() = app.close()

    @Test
    fun signsOutAndClearsTheKeptSession() = runBlocking {
        app.login.login("alice@acme.test", "Secret-123", persistSession = true).getOrThrow()
        assertTrue(app.flags.sessionKeyFlow.first().isNotEmpty())
        val account = RemoteAuthApi(app.retrofit.create(AccountApi::class.java))
        SignOutJob(SignOutHelper(account, app.session, app.devices, TokenProvider { "assist-client" })).execute()
        assertTrue(app.backend.sessionKeys().isEmpty())
        assertNull(app.session.session.value)
        assertEquals("", app.flags.sessionKeyFlow.first())
    }
}

package app.settings2

import android.app.Application
import app.sync.U2fLoginRepository
import auth.parseMfaInfoFromError
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import remote.RemoteAuthApi
import settings.api.AccountApi
import testing.AppUnderTest

/**
 * Changing the display name and the MFA step the server asks for, through the app's settings
 * repository, its MFA error parser and the account service.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // AssistApplication is not in the build yet
class ChangeNameTest {
    private val app = AppUnderTest()
    private val account = RemoteAuthApi(app.retrofit.create(AccountApi::class.java))

    @After
    fun tearDown() = app.close()

    private fun signIn(email: String, password: String) = runBlocking {
        app.login.login(email, password, persistSession = false).getOrThrow()
    }

    @Test
    fun changesTheNameDirectlyWithoutMfa() = runBlocking {
        signIn("alice@acme.test", "Secret-123")
        UserSettingsRepository(account, app.session).updateName("Alice Martin", null, null).getOrThrow()
        val info = account.service.getAccount()
        assertEquals("Alice" to "Martin", info.firstName to info.lastName)
    }

    @Test
    fun changesTheNameAfterTheMfaStepTheServerAsksFor() = runBlocking {
        val pending = signIn("bob@acme.test", "Secret-456")
        U2fLoginRepository(app.session, app.flags, app.auth)
            .loginWithCode(pending.loginToken!!, "bob@acme.test", app.backend.sentCodes.getValue("bob@acme.test"), false).getOrThrow()
        val settings = UserSettingsRepository(account, app.session)
        val refused = settings.updateName("Robert Lind", null, null).exceptionOrNull()
        val mfa = parseMfaInfoFromError(refused)!!
        assertEquals("Bob", app.session.session.value?.firstName)
        settings.updateName("Robert Lind", mfa.loginToken, app.backend.sentCodes.getValue("bob@acme.test")).getOrThrow()
        assertEquals("Robert", account.service.getAccount().firstName)
        assertEquals("Robert", app.session.session.value?.firstName)
    }
}

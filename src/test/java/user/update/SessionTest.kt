package user.update

import android.content.Intent
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.solvira.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppStart
import testing.MainThreadTestDispatcher

/**
 * From the app's start: the kept session is verified at the next start, an expired session
 * returns to the login screen, a password user signs out from the settings.
 */
@RunWith(RobolectricTestRunner::class)
class SessionTest {
    @OptIn(ExperimentalTestApi::class)
    @get:Rule
    val compose = createEmptyComposeRule(MainThreadTestDispatcher())

    private fun AppStart.signedIn(keep: Boolean) {
        type("E-mail", "alice@acme.test")
        type("Password", "Secret-123")
        if (keep) compose.onNode(isToggleable()).performClick()
        tap("Sign in")
        waitFor("Hello,")
    }

    @Test
    fun keptSessionIsVerifiedAtTheNextStart() = AppStart(compose).launch().use { app ->
        app.signedIn(keep = true)
        app.scenario.close()
        app.backend.requests.clear()
        app.scenario = ActivityScenario.launch(Intent(app.context, MainActivity::class.java))
        app.waitFor("Hello,")
        assertTrue("GET /mobile/verify" in app.backend.requests)
    }

    @Test
    fun expiredSessionReturnsToTheLoginScreen() = AppStart(compose).launch().use { app ->
        app.signedIn(keep = false)
        app.backend.sessionKeys().toList().forEach { app.backend.expireSession(it) }
        app.tap("Hello,")
        app.waitFor("Sign in")
        assertNull(app.graph.userSessionUseCase.get().session.value)
    }

    @Test
    fun passwordUserSignsOutToTheLoginScreen() = AppStart(compose).launch().use { app ->
        app.signedIn(keep = true)
        val storedKey = { runBlocking { app.graph.userDataStore.get().sessionKeyFlow.first() } }
        assertTrue(storedKey().isNotEmpty())
        app.tap("Hello,")
        app.scrollTap("Log out")
        app.waitFor("Sign in")
        assertTrue("POST /mobile/logout" in app.backend.requests)
        assertTrue(app.backend.sessionKeys().isEmpty())
        assertNull(app.graph.userSessionUseCase.get().session.value)
        assertEquals("", storedKey())
    }
}

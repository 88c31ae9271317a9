package user.update

import android.content.Intent
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.solvira.MainActivity
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppStart

/**
 * Issue 14, from the app's start: 3.1 the kept session is verified at the next start, 3.3 an expired session
 * returns to the login screen (sign-out, 3.5, is covered through SignOutJob in app/settings2/SignOutTest).
 */
@RunWith(RobolectricTestRunner::class)
class SessionTest {
    @get:Rule
    val compose = createEmptyComposeRule()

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
        app.waitFor("E-mail")
        assertNull(app.graph.userSessionUseCase.get().session.value)
    }
}

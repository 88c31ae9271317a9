package app.ui.settings

import android.app.Activity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.AppStart

/** The window leaves the phone width; the activity handles the change itself and the settings open. */
@RunWith(RobolectricTestRunner::class)
class WindowSizeTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aWiderWindowOpensTheSettingsInTheSameActivity() {
        AppStart(compose).use { app ->
            app.dump {
                launch()
                signIn("alice@acme.test", "Secret-123")
                waitFor("New ticket")
                var before: Activity? = null
                scenario.onActivity { before = it }
                RuntimeEnvironment.setQualifiers("+w900dp-h1000dp")
                settle(500)
                scenario.onActivity { assertSame(before, it) }
                waitFor("Send feedback")
            }
        }
    }
}

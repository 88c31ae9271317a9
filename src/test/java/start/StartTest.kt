package start

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.solvira.application.AssistApplication
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppStart

/** The start: the application and MainActivity come up through the app's own graph, past the splash to login. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun launchShowsTheLoginScreen() {
        AppStart(compose).launch().use { app ->
            assertTrue(app.context is AssistApplication)
            app.waitFor("E-mail").assertIsDisplayed()
        }
    }
}

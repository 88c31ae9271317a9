package app.support2

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppStart

/** Job 16.1-16.3: the home dashboard after sign-in, its cards and its shortcuts. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun signedInUserSeesDevicesTicketsAndTiles() {
        AppStart(compose).launch().use { app ->
            app.signIn("alice@acme.test", "Secret-123")
            try {
                app.waitFor("Hello, Alice")
                app.settle(3000)
                app.waitFor("ALICE-LAPTOP")
                app.waitFor("Printer does not print")
                app.waitFor("Knowledge base")
                app.waitFor("helpdesk@acme.test")
            } finally {
                println(compose.onRoot(useUnmergedTree = true).printToString())
            }
        }
    }
}

package app.environment2

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend
import testing.AppStart

/** A custom host chosen in the login screen's environment dialog receives the app's calls. */
@RunWith(RobolectricTestRunner::class)
class EnvironmentTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aCustomHostReceivesTheAppsCalls() {
        val custom = Backend(tls = true).start()
        System.setProperty("javax.net.ssl.trustStore", custom.trustStore.path)
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        AppStart(compose).launch().use { app ->
            app.dump {
                scrollTap("Environment")
                waitFor("Host")
                node("Host").performTextClearance()
                node("Host").performTextInput(custom.baseUrl.removePrefix("https://"))
                tap("Save")
                signIn("alice@acme.test", "Secret-123")
                waitFor("Hello,")
            }
            assertTrue(custom.requests.toString(), custom.requests.any { "login" in it })
            assertTrue(app.backend.requests.none { "login" in it })
        }
        custom.stop()
    }
}

package app.streaming

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppStart

/** Issue 22: remote support with the portal's pairing code (the WAMP tests are parked in /tmp/s4/RS-parked). */
@RunWith(RobolectricTestRunner::class)
class RemoteSupportTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aCodeThePortalDoesNotKnowIsRefused() {
        AppStart(compose).launch().use { app ->
            app.tap("Remote support")
            app.type("Session code", "ZZZZ-9999-ZZ")
            app.tap("Connect")
            app.waitFor("The session could not be started")
            assertNull(app.backend.router)
        }
    }

    @Test
    fun aPairedDeviceJoinsTheRouterAndWaitsForTheTechnician() {
        AppStart(compose).launch().use { app -> app.dump {
            tap("Remote support")
            type("Session code", "RS4T7-K2Q9P")
            tap("Connect")
            waitFor("Waiting for the technician", 20_000)
        } }
    }
}

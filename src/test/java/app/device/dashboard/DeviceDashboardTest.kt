package app.device.dashboard

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.sync4.ConnectUrlRepository
import app.sync4.OverviewRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import testing.AppStart

/** The user's devices (home dashboard), a device's dashboard with its details and remote-access tab, the remote-access URL from the server. */
@RunWith(RobolectricTestRunner::class)
class DeviceDashboardTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun myDevicesOpenTheirDashboardWithTheServersDetails() {
        AppStart(compose).launch().use { app ->
            app.signIn("alice@acme.test", "Secret-123")
            app.waitFor("ALICE-PHONE")
            assertTrue(compose.onAllNodesWithText("BOB-MAC").fetchSemanticsNodes().isEmpty())
            app.tap("ALICE-LAPTOP")
            app.waitFor("ThinkPad T14").assertIsDisplayed()
            app.node("Windows 11 Pro").assertIsDisplayed()
            app.node("Remote access").assertIsDisplayed()
        }
    }

    @Test
    fun theRemoteAccessTabOpensTheServersUrlInTheBrowser() {
        AppStart(compose).launch().use { app ->
            app.signIn("alice@acme.test", "Secret-123")
            app.tap("ALICE-LAPTOP")
            app.waitFor("ThinkPad T14")
            app.tap("Remote access")
            val started = Shadows.shadowOf(app.context as android.app.Application)
            // The browser's intent comes once the server has answered; other activities (a permission request) may start first.
            var opened: android.content.Intent? = null
            val end = System.currentTimeMillis() + 20_000
            while (opened == null && System.currentTimeMillis() < end) {
                app.settle(100)
                opened = generateSequence { started.nextStartedActivity }.firstOrNull { it.action == android.content.Intent.ACTION_VIEW }
            }
            assertEquals(android.content.Intent.ACTION_VIEW, opened?.action)
            assertTrue(opened!!.dataString!!, opened.dataString!!.startsWith(app.backend.baseUrl + "remote/501"))
        }
    }

    @Test
    fun refreshReloadsTheDeviceFromTheServer() {
        AppStart(compose).launch().use { app ->
            app.signIn("alice@acme.test", "Secret-123")
            app.tap("ALICE-LAPTOP")
            app.waitFor("ThinkPad T14")
            val loads = { synchronized(app.backend.requests) { app.backend.requests.count { it == "GET /mobile/end-user/node/501" } } }
            assertEquals(1, loads())
            app.node("Refresh").performScrollTo().performClick()
            app.settle(1000)
            assertEquals(2, loads())
            app.waitFor("ThinkPad T14")
        }
    }

    /** The dashboard's button opens the ticket form with the device picked; the ticket is sent for it. */
    @Test
    fun aTicketForTheDeviceIsSentWithIt() {
        AppStart(compose).launch().use { app ->
            app.dump {
                signIn("alice@acme.test", "Secret-123")
                tap("ALICE-LAPTOP")
                waitFor("ThinkPad T14")
                node("Create a ticket for this device").performScrollTo().performClick()
                waitFor("Asset tag")
                tap("Form")
                tap("Access request")
                type("Subject", "Screen flickers")
                tap("Create ticket")
                waitFor("#3102")
                waitFor("ALICE-LAPTOP")
            }
        }
    }

    @Test
    fun anotherUsersDeviceFailsAndItsRemoteAccessUrlComesFromTheServer() {
        AppStart(compose).launch().use { app ->
            app.signIn("alice@acme.test", "Secret-123")
            app.waitFor("ALICE-LAPTOP")
            val nodes = app.graph.deviceRepository.get()
            runBlocking {
                assertTrue(OverviewRepository(nodes, "d", "h", "m").fetchOverview(601).isFailure)
                val url = ConnectUrlRepository(nodes).fetchConnectUrl(501).getOrThrow()
                assertTrue(url, url.startsWith(app.backend.baseUrl + "remote/501"))
                assertEquals(true, ConnectUrlRepository(nodes).fetchConnectUrl(601).isFailure)
            }
        }
    }
}

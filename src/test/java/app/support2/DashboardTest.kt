package app.support2

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.lifecycle.SavedStateHandle
import app.di.ActivityBindings
import app.di.ProviderFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppStart
import java.net.HttpURLConnection
import java.net.URL

/** The home dashboard after sign-in: greeting, cards, tiles and the shortcuts to the tabs. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun AppStart.signedIn(): AppStart {
        launch()
        signIn("alice@acme.test", "Secret-123")
        waitFor("Hello, Alice")
        return this
    }

    /** The dashboard's view model as the app's graph builds it for the route. */
    private fun AppStart.supportViewModel() =
        ProviderFactory(graph, ActivityBindings(graph, null, SavedStateHandle()), 10).get() as SupportViewModel

    /** Presses back and lets the screen's transition end. */
    private fun AppStart.back() {
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        settle(1000)
    }

    /** Creates a ticket with the signed-in user's session, as another of their devices would. */
    private fun AppStart.createTicket(summary: String) {
        val http = URL(backend.baseUrl + "mobile/end-user/ticketing/ticket").openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.setRequestProperty("Authorization", graph.userSessionUseCase.get().getAccessToken())
        http.setRequestProperty("Content-Type", "application/json")
        http.outputStream.use { it.write("{\"summary\":\"$summary\",\"ticketFormId\":1}".toByteArray()) }
        assertEquals(200, http.responseCode)
    }

    @Test
    fun signedInUserSeesGreetingDevicesTicketsTilesAndContact() {
        AppStart(compose).use { app ->
            app.signedIn()
            app.waitFor("ALICE-PHONE")
            app.waitFor("Printer does not print")
            app.waitFor("Open")
            app.waitFor("Knowledge base")
            app.waitFor("Remote support")
            app.waitFor("helpdesk@acme.test")
            assertTrue("GET /mobile/end-user/ticketing/tickets" in app.backend.requests)
        }
    }

    @Test
    fun shortcutsOpenTheTicketFormTheTicketListAndSettings() {
        AppStart(compose).use { app ->
            app.signedIn()
            app.waitFor("Printer does not print")
            app.scrollTap("New ticket")
            app.waitFor("Create ticket")
            app.back()
            app.scrollTap("See all")
            app.waitFor("Active")
            app.back()
            app.scrollTap("Hello, Alice")
            app.waitFor("Log out")
        }
    }

    @Test
    fun refreshShowsATicketCreatedMeanwhile() {
        AppStart(compose).use { app ->
            app.signedIn()
            app.waitFor("Printer does not print")
            app.createTicket("Mouse broken")
            app.settle(1000)
            assertTrue(compose.onAllNodesWithText("3").fetchSemanticsNodes().isEmpty())
            app.tap("Refresh")
            app.waitFor("3", exact = true)
        }
    }

    @Test
    fun tabsSwitchSections() {
        AppStart(compose).use { app ->
            app.signedIn()
            app.tap("Tickets")
            app.waitFor("Active")
            assertTrue(compose.onAllNodesWithText("Hello, Alice").fetchSemanticsNodes().isEmpty())
        }
    }

    @Test
    fun offlineDashboardOffersARetry() {
        AppStart(compose).use { app ->
            app.signedIn()
            val online = app.supportViewModel()
            app.settle(2000)
            val content = (online.getUiState.value as DashboardIdleState).dashboardContent
            assertEquals(2, content.deviceCount)
            assertEquals(2, content.ticketCount)
            app.backend.stop()
            val offline = app.supportViewModel()
            app.settle(2000)
            assertEquals(StableSignal, offline.getUiState.value)
        }
    }
}

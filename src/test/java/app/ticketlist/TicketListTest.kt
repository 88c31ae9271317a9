package app.ticketlist

import android.app.Application
import app.sync2.ItemRepository
import app.ui.snackbar.SnackbarManager
import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.AppUnderTest
import ticket.status.sync.TicketStatusRepository
import ticketing.TicketApi
import ticketing.TicketingRepository

/** List my tickets, open and closed, through the ticket-list view model and the app's ticketing service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // AssistApplication is not in the build yet
class TicketListTest {
    private val app = AppUnderTest()

    @After
    fun tearDown() = app.close()

    @Test
    fun listsMyOpenAndClosedTickets() {
        runBlocking { app.login.login("alice@acme.test", "Secret-123", persistSession = false).getOrThrow() }
        val tickets = TicketingRepository(app.retrofit.create(TicketApi::class.java))
        val viewModel = TicketListViewModel(ItemRepository(tickets, "", ""), TicketStatusRepository(tickets), SnackbarManager(app.scope))
        // The view model loads on the main thread: let its looper run until the list is published.
        val end = System.currentTimeMillis() + 10_000
        while ((viewModel.uiState.value as? Idle)?.ticketListContent?.allTicketList.isNullOrEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val state = viewModel.uiState.value as Idle
        assertEquals(listOf(3001), state.ticketListContent.activeTicketList.map { it.id })
        assertEquals(listOf(3002), state.ticketListContent.completedTicketList.map { it.id })
    }
}

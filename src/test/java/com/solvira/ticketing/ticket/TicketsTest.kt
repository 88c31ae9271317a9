package com.solvira.ticketing.ticket

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppStart

/** The ticket list and search, a ticket's details and notes, the create form, from the dashboard. */
@RunWith(RobolectricTestRunner::class)
class TicketsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun AppStart.openList() {
        launch()
        signIn("alice@acme.test", "Secret-123")
        tap("See all")
        waitFor("Active")
    }

    /** Open tickets under Active, closed under Completed; search finds one and opens it. */
    @Test
    fun listSplitsOpenAndClosedAndSearchOpensATicket() {
        AppStart(compose).use { app ->
            app.dump {
                openList()
                waitFor("Printer does not print")
                tap("Completed")
                waitFor("New laptop")
                compose.onNodeWithContentDescription("Search").performClick()
                settle(500)
                type("Search", "laptop")
                tap("New laptop")
                waitFor("#3002")
            }
        }
    }

    /** The details tab shows the ticket's fields, the notes tab its notes. */
    @Test
    fun ticketShowsDetailsAndNotes() {
        AppStart(compose).use { app ->
            app.dump {
                openList()
                tap("Printer does not print")
                waitFor("High")
                tap("Notes")
                waitFor("We are looking into it.")
            }
        }
    }

    /** The form loads its types; another type brings its own fields; device, priority and severity are picked; the ticket is sent and opens. */
    @Test
    fun newTicketIsSentAndListed() {
        AppStart(compose).use { app ->
            app.dump {
                launch()
                signIn("alice@acme.test", "Secret-123")
                tap("New ticket")
                waitFor("Asset tag")
                tap("Form")
                tap("Access request")
                waitFor("System")
                tap("Device")
                tap("ALICE-PHONE")
                type("Subject", "Mouse broken")
                scrollTap("Priority")
                tap("High")
                scrollTap("Severity")
                tap("Critical")
                tap("Create ticket")
                waitFor("#3102")
                assertTrue(backend.requests.toString(), "POST /mobile/end-user/ticketing/ticket" in backend.requests)
                waitFor("ALICE-PHONE")
                waitFor("High")
                waitFor("Critical")
            }
        }
    }

    /** A custom field is edited by its type: text typed in place, a dropdown's value picked; both are sent. */
    @Test
    fun customFieldValuesAreSent() {
        AppStart(compose).use { app ->
            app.dump {
                launch()
                signIn("alice@acme.test", "Secret-123")
                tap("New ticket")
                type("Asset tag", "AT-1001")
                type("Subject", "Fan is loud")
                scrollTap("High")
                tap("Create ticket")
                waitFor("#31")
                val values = backend.ticket("Fan is loud")!!.getAsJsonArray("attributeValues").associate {
                    it.asJsonObject.get("attributeId").asInt to it.asJsonObject.get("value").asString
                }
                assertEquals(mapOf(11 to "AT-1001", 12 to "5b0c7c8e-0d1a-4c1e-9a51-000000000002"), values)
            }
        }
    }

    /** A new ticket's ticked checkbox, number and two picked options show in its details as the server answers them, typed. */
    @Test
    fun detailsShowCustomFieldValuesOfEachKind() {
        AppStart(compose).use { app ->
            app.dump {
                launch()
                signIn("alice@acme.test", "Secret-123")
                tap("New ticket")
                tap("Form")
                tap("Equipment request")
                type("Subject", "Docking station")
                tap("Needs charger")
                tap("Mouse")
                tap("Dock")
                type("Quantity", "2")
                tap("Create ticket")
                waitFor("Mouse, Dock")
                waitFor("true", exact = true)
                waitFor("2", exact = true)
            }
        }
    }
}

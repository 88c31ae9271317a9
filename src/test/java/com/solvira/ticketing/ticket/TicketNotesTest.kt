package com.solvira.ticketing.ticket

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.attachments.AttachmentState
import testing.AppStart
import java.io.ByteArrayInputStream
import java.io.File

/** A ticket's details and notes, from the ticket list: description, notes with sort, attachments, new notes. */
@RunWith(RobolectricTestRunner::class)
class TicketNotesTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun AppStart.openTicket() {
        launch()
        signIn("alice@acme.test", "Secret-123")
        tap("See all")
        tap("Printer does not print")
        waitFor("High")
    }

    /** The ticket's notes, then the add-note screen. */
    private fun AppStart.openNewNote() {
        openTicket()
        tap("Notes")
        compose.onNodeWithContentDescription("Add note").performClick()
        settle(500)
        waitFor("New note")
    }

    private fun AppStart.top(text: String) = node(text, useUnmergedTree = true).fetchSemanticsNode().boundsInRoot.top

    /** The ticket's device; notes newest first, then oldest first; an attachment gets its signed URL, opens and downloads. */
    @Test
    fun notesSortAndAnAttachmentDownloads() {
        AppStart(compose).use { app ->
            app.dump {
                openTicket()
                waitFor("ALICE-LAPTOP")
                tap("Notes")
                waitFor("We are looking into it.")
                assertTrue(top("We are looking into it.") < top("The display reads error 50.1."))
                tap("Oldest")
                waitFor("We are looking into it.")
                assertTrue(top("We are looking into it.") > top("The display reads error 50.1."))
                settle(1000)
                assertTrue("GET /mobile/attachments/attachment/71/signed-url" in backend.requests)
                tap("display")
                tap("Download")
                settle(1500)
                assertTrue("GET /files/printer-display" in backend.requests)
                val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "display.txt")
                assertEquals("Error 50.1 - fuser", saved.readText())
            }
        }
    }

    /** "Show more" opens the whole description on its own screen. */
    @Test
    fun descriptionOpensInFull() {
        AppStart(compose).use { app ->
            app.dump {
                openTicket()
                node("Show more").performScrollTo().performClick()
                waitFor("#3001 Description")
                node("The 3rd floor printer shows an error.").assertIsDisplayed()
            }
        }
    }

    /** A note with a picked file is uploaded, saved and read back in the notes list. */
    @Test
    fun noteWithAnAttachmentIsSavedAndListed() {
        AppStart(compose).use { app ->
            app.dump {
                openNewNote()
                val picked = Uri.parse("content://picker.test/files/toner.txt")
                shadowOf(context.contentResolver).registerInputStream(picked, ByteArrayInputStream("low toner".toByteArray()))
                tap("Attachments")
                scenario.onActivity { activity ->
                    val shadow = shadowOf(activity)
                    shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picked))
                }
                waitFor("toner.txt")
                node("Add note").assertIsNotEnabled()
                compose.onNode(hasSetTextAction()).performTextInput("Toner replaced")
                tap("Add note")
                waitFor("Toner replaced")
                waitFor("Today at ")
                assertTrue("PUT /mobile/end-user/ticketing/ticket/3001" in backend.requests)
                assertEquals(1, compose.onAllNodesWithText("toner", useUnmergedTree = true).fetchSemanticsNodes().size)
            }
        }
    }

    /** A note that can't reach the server is kept on the screen, and the warning says so. */
    @Test
    fun aNoteThatCannotBeSentIsKeptAndTheWarningShows() {
        AppStart(compose).use { app ->
            app.dump {
                openNewNote()
                compose.onNode(hasSetTextAction()).performTextInput("Toner replaced")
                backend.stop()
                tap("Add note")
                waitFor("Warning")
                waitFor("Toner replaced")
            }
        }
    }

    /** No more files can be added once ten are attached; removing one allows it again. */
    @Test
    fun tenAttachmentsAtMost() {
        val state = AttachmentState(false)
        val uris = (1..AttachmentState.MAX_ATTACHMENTS).map { Uri.parse("content://picker.test/files/$it") }
        state.setAttachments(emptyList(), uris)
        assertEquals(false, state.sendEnabled.value)
        state.removeAttachment(0)
        assertEquals(true, state.sendEnabled.value)
    }
}

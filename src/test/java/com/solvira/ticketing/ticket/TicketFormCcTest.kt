package com.solvira.ticketing.ticket

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppStart
import java.io.ByteArrayInputStream

/** The create-ticket form's CCs and attachments, from the dashboard. */
@RunWith(RobolectricTestRunner::class)
class TicketFormCcTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** Taps [button] and answers the picker it starts (found by [action]) with [uri], whose content is [content]. */
    private fun AppStart.pick(button: String, action: String, uri: String, content: String) {
        val picked = Uri.parse(uri)
        shadowOf(context.contentResolver).registerInputStream(picked, ByteArrayInputStream(content.toByteArray()))
        scrollTap(button)
        settle(300)
        scenario.onActivity { activity ->
            val shadow = shadowOf(activity)
            val pick = generateSequence { shadow.nextStartedActivityForResult }.first { it.intent.action == action }
            shadow.receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
        }
    }

    private fun AppStart.openForm(subject: String) {
        launch()
        signIn("alice@acme.test", "Secret-123")
        tap("New ticket")
        waitFor("Asset tag")
        tap("Form")
        tap("Access request")
        waitFor("System")
        type("Subject", subject)
    }

    /** A technician from the contact search and a typed e-mail come back to the form and go with the ticket. */
    @Test
    fun ccsFromSearchAndByEmailAreSent() {
        AppStart(compose).use { app ->
            app.dump {
                openForm("Need a monitor")
                scrollTap("CC")
                tap("Tom Tech")
                compose.onNodeWithContentDescription("Add").performClick()
                settle(500)
                compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("boss@acme.test")
                settle(100)
                compose.onAllNodesWithText("OK").onLast().performClick()
                settle(300)
                waitFor("boss@acme.test")
                tap("OK")
                waitFor("Tom Tech, boss@acme.test")
                tap("Create ticket")
                waitFor("#31")
                waitFor("boss@acme.test")
                assertTrue("GET /mobile/app-user-contact/search" in backend.requests)
                val cc = backend.ticket("Need a monitor")!!.getAsJsonObject("ccList")
                assertEquals("[\"boss@acme.test\"]", cc.get("emails").toString())
                assertEquals("[\"6f1c2a7e-0b4d-4c7e-9a51-3d2e8f9b0c11\"]", cc.get("uids").toString())
            }
        }
    }

    /** Without a connection the technicians can't load; the picker still opens its list for e-mails. */
    @Test
    fun ccPickerOpensWhenTheTechniciansCannotLoad() {
        AppStart(compose).use { app ->
            app.dump {
                openForm("Need a monitor")
                backend.stop()
                scrollTap("CC")
                waitFor("Search")
                settle(1000)
                compose.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).assertCountEquals(0)
            }
        }
    }

    /** A picked file is uploaded as a temporary file and its resource id goes with the ticket. */
    @Test
    fun pickedFileIsUploadedAndSent() {
        AppStart(compose).use { app ->
            app.dump {
                openForm("Scanner jams")
                pick("Attachments", Intent.ACTION_GET_CONTENT, "content://picker.test/files/scan.txt", "paper jam")
                waitFor("scan.txt")
                assertTrue("POST /mobile/attachments/tmp/upload-file/TICKET" in backend.requests)
                tap("Create ticket")
                waitFor("#31")
                val uploads = backend.ticket("Scanner jams")!!.getAsJsonArray("uploads")
                assertEquals(1, uploads.size())
                assertTrue(uploads[0].asJsonObject.get("resourceId").asString.isNotEmpty())
            }
        }
    }

    /** A photo from the system's photo picker is uploaded as a temporary file. */
    @Test
    fun pickedPhotoIsUploaded() {
        AppStart(compose).use { app ->
            app.dump {
                openForm("Cracked case")
                pick("Photo", MediaStore.ACTION_PICK_IMAGES, "content://picker.test/photos/case.jpg", "jpeg")
                waitFor("case.jpg")
                assertTrue("POST /mobile/attachments/tmp/upload-file/TICKET" in backend.requests)
            }
        }
    }

    /** A camera picture, saved to the uri the app hands the camera, is uploaded as a temporary file. */
    @Test
    fun cameraPictureIsUploaded() {
        AppStart(compose).use { app ->
            app.dump {
                openForm("Broken screen")
                shadowOf(context as Application).grantPermissions(Manifest.permission.CAMERA)
                scrollTap("Camera")
                scenario.onActivity { activity ->
                    val shadow = shadowOf(activity)
                    val shot = generateSequence { shadow.nextStartedActivityForResult }.first { it.intent.action == MediaStore.ACTION_IMAGE_CAPTURE }
                    val uri = shot.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
                    // The camera writes the picture to that uri (the JVM cannot open the provider's file descriptors)
                    shadowOf(activity.contentResolver).registerInputStream(uri, ByteArrayInputStream("jpeg".toByteArray()))
                    shadow.receiveResult(shot.intent, Activity.RESULT_OK, Intent())
                }
                waitFor("SampleApp_")
                assertTrue("POST /mobile/attachments/tmp/upload-file/TICKET" in backend.requests)
            }
        }
    }
}

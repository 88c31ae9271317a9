package app.feedback

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import android.app.Application
import android.content.Intent
import org.robolectric.Shadows
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppStart

/**
 * The settings screen shows the account and the support contact; the name, e-mail and password are
 * changed from it, behind the MFA step when the server asks for one.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun AppStart.openSettings(email: String = "alice@acme.test", password: String = "Secret-123") {
        launch()
        signIn(email, password)
        if (email.startsWith("bob")) {
            waitFor("Security code") // the code is sent once the server has answered the sign-in
            type("Security code", backend.sentCodes.getValue(email))
            tap("Verify")
        }
        tap("Hello,")
    }

    /** Replaces the text of the field now showing [old]. */
    private fun AppStart.replace(old: String, new: String) {
        waitFor(old)
        compose.onNode(hasSetTextAction() and hasText(old, substring = true)).performTextClearance()
        compose.onNode(hasSetTextAction() and isFocused()).performTextInput(new)
        settle(200)
    }

    @Test
    fun showsTheAccountTheSupportContactAndTheVersion() {
        AppStart(compose).use { app ->
            app.openSettings()
            app.waitFor("Alice Moreau")
            app.waitFor("alice@acme.test")
            app.waitFor("helpdesk@acme.test")
            app.waitFor("Version")
        }
    }

    @Test
    fun changesTheName() {
        AppStart(compose).use { app ->
            app.openSettings()
            app.tap("Alice Moreau")
            app.replace("Alice Moreau", "Alice Martin")
            app.tap("Save")
            app.waitFor("Alice Martin")
            assertTrue(app.backend.requests.contains("PUT /mobile/end-user/account"))
        }
    }

    @Test
    fun mfaUserChangesTheNameWithTheCodeSent() {
        AppStart(compose).use { app ->
            app.openSettings("bob@acme.test", "Secret-456")
            app.tap("Bob Lindqvist")
            app.replace("Bob Lindqvist", "Robert Lind")
            app.tap("Save")
            app.waitFor("Verification")
            val code = app.backend.sentCodes.getValue("bob@acme.test")
            app.type("Security code", "000000")
            app.tap("Verify")
            app.waitFor("Verification")
            app.replace("000000", code)
            app.tap("Verify")
            app.waitFor("Robert Lind")
        }
    }

    @Test
    fun mfaUserChangesThePhoneNumberWithTheCodeSent() {
        AppStart(compose).use { app ->
            app.openSettings("bob@acme.test", "Secret-456")
            app.tap("Phone")
            app.type("Phone number", "+46709876543")
            app.tap("Save")
            app.waitFor("Verification")
            app.type("Security code", app.backend.sentCodes.getValue("bob@acme.test"))
            app.tap("Verify")
            app.waitFor("6543")
            assertEquals(2, app.backend.requests.count { it.endsWith("change-phone") })
        }
    }

    /** Changes the password from the settings, giving [current] as the current one. */
    private fun AppStart.changePassword(current: String) {
        openSettings()
        tap("Change password")
        type("Current password", current)
        type("New password", "Better-456")
        type("Confirm new password", "Better-456")
        tap("Save")
    }

    @Test
    fun changesThePassword() {
        AppStart(compose).use { app ->
            app.changePassword("Secret-123")
            app.waitFor("Your password was changed.")
            assertTrue(app.backend.requests.contains("PATCH /mobile/end-user/account/change-password"))
        }
    }

    @Test
    fun aWrongCurrentPasswordIsRefused() {
        AppStart(compose).use { app ->
            app.changePassword("Wrong-000")
            app.waitFor("The password could not be updated.")
            assertTrue(compose.onAllNodes(hasText("Your password was changed.")).fetchSemanticsNodes().isEmpty())
        }
    }

    @Test
    fun newPasswordMustMatchItsConfirmation() {
        AppStart(compose).use { app ->
            app.openSettings()
            app.tap("Change password")
            app.type("Current password", "Secret-123")
            app.type("New password", "Better-456")
            app.type("Confirm new password", "Better-465")
            app.node("Save").assertIsNotEnabled()
            assertTrue(app.backend.requests.none { it.endsWith("change-password") })
        }
    }

    @Test
    fun changesTheEmail() {
        AppStart(compose).use { app ->
            app.openSettings()
            app.tap("alice@acme.test")
            app.replace("alice@acme.test", "alice.m@acme.test")
            app.tap("Save")
            app.waitFor("alice.m@acme.test")
            assertEquals(1, app.backend.requests.count { it.endsWith("change-email") })
        }
    }

    @Test
    fun opensTheLegalLinksAndTurnsTheQaModeOnAfterFiveTapsOnTheVersion() {
        AppStart(compose).use { app ->
            app.openSettings()
            app.waitFor("Terms of use")
            app.node("Privacy policy").performScrollTo().performClick()
            val opened = Shadows.shadowOf(app.context as Application).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertTrue(opened.dataString!!.endsWith("/privacy-policy/"))
            repeat(5) { app.node("Version").performScrollTo().performClick() }
            app.waitFor("QA mode is now on.")
        }
    }

    @Test
    fun supportContactOpensTheMailAppAndTheDialler() {
        AppStart(compose).use { app ->
            app.openSettings()
            app.scrollTap("helpdesk@acme.test")
            val mail = Shadows.shadowOf(app.context as Application).nextStartedActivity
            assertEquals(Intent.ACTION_SENDTO, mail.action)
            assertEquals("mailto:helpdesk@acme.test", mail.dataString)
            app.scrollTap("+1 555 0100")
            val call = Shadows.shadowOf(app.context as Application).nextStartedActivity
            assertEquals(Intent.ACTION_DIAL, call.action)
        }
    }

    @Test
    fun sendsFeedbackByEmail() {
        AppStart(compose).use { app ->
            app.openSettings()
            app.scrollTap("Send feedback")
            app.tap("Confirm")
            val mail = Shadows.shadowOf(app.context as Application).nextStartedActivity
            assertEquals(Intent.ACTION_SENDTO, mail.action)
            assertEquals("App feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT))
            assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("alice@acme.test"))
            assertTrue(compose.onAllNodes(hasText("Confirm")).fetchSemanticsNodes().isEmpty())
        }
    }
}

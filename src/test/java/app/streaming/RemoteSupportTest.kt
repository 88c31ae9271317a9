package app.streaming

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.RestrictionsManager
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import com.solvira.MainActivity
import com.obsaro.mstreamerlib.NCStreamer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.util.ReflectionHelpers
import start.StartApp
import testing.AppStart
import java.util.concurrent.TimeUnit

/** Remote support with the portal's pairing code, the technician's call over WAMP and the screen sharing. */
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
            app.waitFor("Invalid code")
            app.waitFor("The code you entered is not valid.")
            assertNull(app.backend.router)
        }
    }

    /** From the login screen: the code pairs the device, which joins the router and registers its procedure. */
    private fun AppStart.pair() {
        tap("Remote support")
        type("Session code", "RS4T7-K2Q9P")
        tap("Connect")
        waitFor("Waiting for the technician", 20_000)
    }

    /** The technician's console calls the device's procedure with the relay at [rpUrl] and the session's [kwargs]. */
    private fun AppStart.technicianCalls(rpUrl: String, vararg kwargs: Pair<String, String>) = backend.router!!.technician().let { tech ->
        val m = tech.mapper()
        tech.call(backend.portalSessions["RS4T7K2Q9P"]!!, m.createArrayNode().add("session").add(rpUrl),
            m.createObjectNode().apply { kwargs.forEach { put(it.first, it.second) } })
    }

    private val session = arrayOf("user" to "tech-7", "key" to "k-1", "settings" to "{}", "salt" to "s-1")

    @Test
    fun aPairedDeviceJoinsTheRouterAndWaitsForTheTechnician() {
        AppStart(compose).launch().use { app -> app.dump { pair() } }
    }

    @Test
    fun theTechniciansCallIsAnsweredReadyAndTheUserIsAsked() {
        AppStart(compose).launch().use { app -> app.dump {
            pair()
            val reply = technicianCalls("wss://relay.example/rp", *session)
            waitFor("The technician is ready")
            assertEquals("READY", reply.get(10, TimeUnit.SECONDS).arguments()[0].asText())
        } }
    }

    @Test
    fun aCallWithoutTheSessionKeyIsNotAnswered() {
        AppStart(compose).launch().use { app -> app.dump {
            pair()
            val reply = technicianCalls("wss://relay.example/rp", "user" to "tech-7", "settings" to "{}", "salt" to "s-1")
            waitFor("The session could not be started")
            assertNotEquals("READY", reply.get(10, TimeUnit.SECONDS).arguments()?.firstOrNull()?.asText())
        } }
    }

    private val names = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
    private val grants = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS"

    /**
     * Answers the activity the app starts for a result that [accept] takes with [result] and [data]; a permission
     * request before it (the start's notifications) the user declines.
     */
    private fun AppStart.answer(accept: (Intent) -> Boolean, result: Int, data: Intent) {
        val end = System.currentTimeMillis() + 10_000
        var done = false
        while (!done) {
            check(System.currentTimeMillis() < end) { "nothing was started for a result" }
            settle(100)
            scenario.onActivity {
                val shadow = Shadows.shadowOf(it)
                generateSequence { shadow.nextStartedActivityForResult }.forEach { started ->
                    val asked = started.intent.getStringArrayExtra(names)
                    if (accept(started.intent)) shadow.receiveResult(started.intent, result, data).also { done = true }
                    else if (asked != null) shadow.receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra(names, asked).putExtra(grants, IntArray(asked.size) { -1 }))
                }
            }
        }
    }

    /** Allow, then the screen-capture consent answered with [result]. */
    private fun AppStart.allowAndAnswerConsent(result: Int) {
        NCStreamer.stop() // the stand-in streamer keeps a consent between tests, as a process does
        NCStreamer.calls.clear()
        pair()
        technicianCalls("wss://relay.example/rp", *session)
        tap("Allow")
        answer({ it.getStringArrayExtra(names) == null }, result, Intent())
    }

    @Test
    fun withConsentTheStreamerSharesTheScreen() {
        AppStart(compose).launch().use { app -> app.dump {
            allowAndAnswerConsent(Activity.RESULT_OK)
            waitFor("Your screen is being shared")
            assertEquals(listOf("startConnection wss://relay.example/rp", "startScreenSharing", "screenSharingAccessGranted"), NCStreamer.calls)
        } }
    }

    @Test
    fun whileSharingTheUserTurnsTheMicOnAndIsOfferedRemoteControl() {
        AppStart(compose).launch().use { app -> app.dump {
            allowAndAnswerConsent(Activity.RESULT_OK)
            // The mic-and-audio option asks for RECORD_AUDIO first; granted, the audio goes on.
            tap("Share microphone and audio")
            compose.onNode(isToggleable()).assertIsOff()
            Shadows.shadowOf(context as Application).grantPermissions(Manifest.permission.RECORD_AUDIO)
            val mic = arrayOf(Manifest.permission.RECORD_AUDIO)
            answer({ it.getStringArrayExtra(names)?.toList() == mic.toList() }, Activity.RESULT_OK, Intent().putExtra(names, mic).putExtra(grants, intArrayOf(PackageManager.PERMISSION_GRANTED)))
            settle(500)
            compose.onNode(isToggleable()).assertIsOn()
            // Remote control needs the accessibility service, which is off here: its settings open.
            tap("Open accessibility settings")
            val opened = generateSequence { Shadows.shadowOf(context as Application).nextStartedActivity }.map { it.action }.toList()
            assertTrue(Settings.ACTION_ACCESSIBILITY_SETTINGS in opened)
        } }
    }

    @Test
    fun withoutConsentTheStreamerStops() {
        AppStart(compose).launch().use { app -> app.dump {
            allowAndAnswerConsent(Activity.RESULT_CANCELED)
            waitFor("Session code")
            assertEquals("stop", NCStreamer.calls.last())
        } }
    }

    @Test
    fun theLoginScreenOpensRemoteSupportAndBackReturnsToIt() {
        AppStart(compose).launch().use { app -> app.dump {
            tap("Remote support")
            waitFor("Session code")
            tap("Back")
            waitFor("E-mail")
            assertTrue(compose.onAllNodesWithText("Session code").fetchSemanticsNodes().isEmpty())
        } }
    }

    /** The device-policy app's managed configuration with the MDM registration key, then the app's start. */
    private fun AppStart.launchManaged() {
        StartApp.managedConfiguration(context, backend.baseUrl)
        val manager = context.getSystemService(Context.RESTRICTIONS_SERVICE) as RestrictionsManager
        Shadows.shadowOf(manager).setApplicationRestrictions(manager.applicationRestrictions.apply { putString("registrationKey", "REG-KEY-42") })
        scenario = ActivityScenario.launch(Intent(context, MainActivity::class.java))
    }

    private fun AppStart.openShareMyScreenLink() = scenario.onActivity {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/mdm-ninja-remote?SESSION_INTENT=intent-7"))
        ReflectionHelpers.callInstanceMethod<Unit>(it, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent::class.java, link))
    }

    @Test
    fun shareMyScreenOnAManagedDeviceStartsTheSessionForTheTechnician() {
        AppStart(compose).use { app -> app.dump {
            launchManaged()
            waitFor("E-mail")
            settle(2000) // the managed configuration's environment is taken
            signIn("alice@acme.test", "Secret-123")
            waitFor("Hello, Alice", 20_000)
            assertTrue(backend.requests.contains("POST /mdm/n1a/register"))
            openShareMyScreenLink()
            waitFor("The technician is ready", 20_000)
            assertTrue(backend.requests.contains("POST /mdm/ninja-remote"))
        } }
    }

    @Test
    fun shareMyScreenWithoutTheMdmRegistrationFails() {
        AppStart(compose).launch().use { app -> app.dump {
            waitFor("E-mail")
            settle(2000) // the managed configuration's environment is taken
            signIn("alice@acme.test", "Secret-123")
            waitFor("Hello, Alice", 20_000)
            openShareMyScreenLink()
            waitFor("The remote session could not be started")
        } }
    }
}

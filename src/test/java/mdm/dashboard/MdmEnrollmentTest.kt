package mdm.dashboard

import android.content.Context
import android.content.Intent
import android.content.RestrictionsManager
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.Manifest
import android.app.Activity
import android.app.Application
import android.provider.Settings
import androidx.lifecycle.Lifecycle
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import com.solvira.MainActivity
import mdm.registration.coroutines.RegistrationState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import start.StartApp
import testing.AppStart
import testing.MainThreadTestDispatcher
import java.time.Duration

/**
 * The device-policy app launches the app as its setup action; the enrollment splash checks the
 * enrollment; a device not enrolled goes through the location step (which waits for the permission when the managed
 * configuration reports locations: foreground first, then background in its own request) to the completed screen.
 */
@RunWith(RobolectricTestRunner::class)
class MdmEnrollmentTest {
    @OptIn(ExperimentalTestApi::class)
    @get:Rule
    val compose = createEmptyComposeRule(MainThreadTestDispatcher())

    private fun AppStart.launchAsSetupAction(registrationKey: String?, geolocation: Boolean = false) {
        StartApp.managedConfiguration(context, backend.baseUrl)
        val manager = context.getSystemService(Context.RESTRICTIONS_SERVICE) as RestrictionsManager
        Shadows.shadowOf(manager).setApplicationRestrictions(manager.applicationRestrictions.apply {
            putString("registrationKey", registrationKey)
            if (geolocation) putBundle("geolocation", Bundle().apply { putBoolean("geolocationEnabled", true) })
        })
        scenario = ActivityScenario.launch(Intent(context, MainActivity::class.java)
            .putExtra("com.google.android.apps.work.clouddpc.EXTRA_LAUNCHED_AS_SETUP_ACTION", true))
    }

    @Test
    fun withReportingOnTheLocationStepWaitsForThePermission() {
        AppStart(compose).use { app ->
            app.launchAsSetupAction(null, geolocation = true)
            app.dump { waitFor("Location access is limited", 30_000) }
            app.settle(2500)
            assertTrue(compose.onAllNodesWithText("Device enrolled").fetchSemanticsNodes().isEmpty())
            // The user allows precise location; the app then asks for background location in its own request.
            Shadows.shadowOf(app.context as Application).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            )
            app.tap("Open location settings")
            app.settle(1500)
            app.scenario.onActivity { activity ->
                val request = Shadows.shadowOf(activity).lastRequestedPermission
                assertEquals(listOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION), request.requestedPermissions.toList())
                Shadows.shadowOf(app.context as Application).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
            }
            app.waitFor("Device enrolled", 30_000)
            assertTrue(!app.backend.requests.contains("POST /mdm/n1a/register"))
        }
    }

    /** The user refuses the foreground request: the system's dialog covers the activity, which resumes after it. */
    private fun AppStart.refuseLocation(rationale: Boolean) {
        tap("Open location settings")
        scenario.moveToState(Lifecycle.State.STARTED)
        scenario.onActivity { activity ->
            val request = Shadows.shadowOf(activity).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), request.requestedPermissions.toList())
            request.requestedPermissions.forEach { Shadows.shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(it, rationale) }
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(2) { PackageManager.PERMISSION_DENIED })
        }
        scenario.moveToState(Lifecycle.State.RESUMED)
        settle(1000)
    }

    private fun AppStart.fromAppSettings(vararg allowed: String) {
        tap("Open location settings")
        scenario.onActivity { activity ->
            val shadow = Shadows.shadowOf(activity)
            val started = shadow.nextStartedActivityForResult
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.intent.action)
            Shadows.shadowOf(context as Application).grantPermissions(*allowed)
            shadow.receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        }
    }

    /** A refusal brings the rationale; once Android asks no more, the app's settings, checked on return. */
    @Test
    fun refusedLocationLeadsThroughTheRationaleToTheAppSettings() {
        AppStart(compose).use { app ->
            app.launchAsSetupAction(null, geolocation = true)
            app.dump {
                waitFor("Location access is limited", 30_000)
                assertTrue(compose.onAllNodesWithText("Your organization locates", substring = true).fetchSemanticsNodes().isEmpty())
                refuseLocation(rationale = true)
                waitFor("Your organization locates")
                refuseLocation(rationale = false)
                // Back from the app's settings with nothing allowed, the step stays; with location allowed, it ends.
                fromAppSettings()
                settle(2000)
                assertTrue(compose.onAllNodesWithText("Device enrolled").fetchSemanticsNodes().isEmpty())
                fromAppSettings(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                waitFor("Device enrolled", 30_000)
            }
        }
    }
}

package mdm.dashboard

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.RestrictionsManager
import android.os.Bundle
import android.provider.Settings
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.solvira.MainActivity
import mdm.registration.coroutines.RegistrationState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import start.StartApp
import testing.AppStart
import testing.MainThreadTestDispatcher

/**
 * An enrolled device, launched by the device-policy app, goes from the enrollment splash to the
 * login with the device-management button; the MDM dashboard shows what the MDM server knows of the device; its
 * details screen and the location screen lead to the system location settings.
 */
@RunWith(RobolectricTestRunner::class)
class MdmDashboardTest {
    @OptIn(ExperimentalTestApi::class)
    @get:Rule
    val compose = createEmptyComposeRule(MainThreadTestDispatcher())

    @Test
    fun theEnrolledDeviceSeesItsDeviceOnTheDashboard() {
        AppStart(compose).use { app ->
            app.dump {
                StartApp.managedConfiguration(context, backend.baseUrl)
                val manager = context.getSystemService(Context.RESTRICTIONS_SERVICE) as RestrictionsManager
                Shadows.shadowOf(manager).setApplicationRestrictions(manager.applicationRestrictions.apply {
                    putString("registrationKey", "REG-KEY-42")
                    putBundle("geolocation", Bundle().apply { putBoolean("geolocationEnabled", true) })
                })
                val handler = graph.registrationViewModel.get() as registration.RegistrationViewModel
                val end = System.currentTimeMillis() + 10_000
                while (handler.registrationState.value != RegistrationState.REGISTERED && System.currentTimeMillis() < end) settle(100)
                assertEquals(RegistrationState.REGISTERED, handler.registrationState.value)
                scenario = ActivityScenario.launch(Intent(context, MainActivity::class.java)
                    .putExtra("com.google.android.apps.work.clouddpc.EXTRA_LAUNCHED_AS_SETUP_ACTION", true))
                // The login's device-management button, below the fold on a small screen.
                scrollTap("Device management")
                waitFor("Alice's phone", 20_000)
                waitFor("GP8-0001")
                // The managed geolocation flag, the remote-support tile, the managed environment.
                waitFor("Geolocation enabled")
                waitFor("Remote support")
                assertEquals(backend.baseUrl, graph.preferencesRepository.get().current.url)
                tap("Info")
                waitFor("AP3A")
                waitFor("WORK_PROFILE")
                // The location tab, then the location details with the way to the system settings.
                tap("Location")
                tap("Geolocation enabled")
                // Reporting is on, but the permission is not granted.
                waitFor("Location limited")
                waitFor("Location access is limited")
                tap("Open location settings")
                assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, Shadows.shadowOf(context as Application).nextStartedActivity.action)
            }
        }
    }
}

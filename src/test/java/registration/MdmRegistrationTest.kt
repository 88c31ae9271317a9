package registration

import android.content.Context
import android.content.Intent
import android.content.RestrictionsManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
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

/**
 * The managed configuration a device-policy app sets (with a registration key) is read at the
 * start, and the device registers with the MDM portal at the agent base URL it names.
 */
@RunWith(RobolectricTestRunner::class)
class MdmRegistrationTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun AppStart.launchManaged(registrationKey: String): RegistrationViewModel {
        StartApp.managedConfiguration(context, backend.baseUrl)
        val manager = context.getSystemService(Context.RESTRICTIONS_SERVICE) as RestrictionsManager
        val restrictions = manager.applicationRestrictions.apply { putString("registrationKey", registrationKey) }
        Shadows.shadowOf(manager).setApplicationRestrictions(restrictions)
        scenario = ActivityScenario.launch(Intent(context, MainActivity::class.java))
        lateinit var handler: RegistrationViewModel
        scenario.onActivity { handler = it.mdmHandler }
        return handler
    }

    private fun AppStart.awaitState(handler: RegistrationViewModel, state: RegistrationState) {
        val end = System.currentTimeMillis() + 10_000
        while (handler.registrationState.value != state && System.currentTimeMillis() < end) settle(100)
        assertEquals(state, handler.registrationState.value)
    }

    @Test
    fun registersTheDeviceWithTheManagedKeyThenLogsTheAgentIn() {
        AppStart(compose).use { app ->
            val handler = app.launchManaged("REG-KEY-42")
            app.awaitState(handler, RegistrationState.REGISTERED)
            assertTrue(app.backend.requests.contains("POST /mdm/n1a/register"))
            // A registered agent logs in again for a fresh session key.
            handler.onRegistered()
            app.settle(2000)
            assertTrue(app.backend.requests.contains("POST /mdm/n1a/login"))
        }
    }

    @Test
    fun aWrongKeyLeavesTheDeviceUnregistered() {
        AppStart(compose).use { app ->
            val handler = app.launchManaged("REG-KEY-00")
            app.awaitState(handler, RegistrationState.FAILED)
        }
    }
}

package mdm.dashboard

import android.content.Context
import android.content.Intent
import android.content.RestrictionsManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import com.solvira.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import start.StartApp
import testing.AppStart

@RunWith(RobolectricTestRunner::class)
class MdmEnrollmentTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun explore() {
        AppStart(compose).use { app ->
            StartApp.managedConfiguration(app.context, app.backend.baseUrl)
            val manager = app.context.getSystemService(Context.RESTRICTIONS_SERVICE) as RestrictionsManager
            Shadows.shadowOf(manager).setApplicationRestrictions(manager.applicationRestrictions.apply { putString("registrationKey", "REG-KEY-42") })
            app.scenario = ActivityScenario.launch(Intent(app.context, MainActivity::class.java)
                .putExtra("com.google.android.apps.work.clouddpc.EXTRA_LAUNCHED_AS_SETUP_ACTION", true))
            app.settle(6000)
            println("==== screen ====")
            println(compose.onRoot(useUnmergedTree = true).printToString())
            println("==== requests " + app.backend.requests)
            if (compose.onAllNodesWithText("Device management", substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()) {
                app.tap("Device management")
                app.settle(4000)
                println("==== screen2 ====")
                println(compose.onRoot(useUnmergedTree = true).printToString())
            }
        }
    }
}

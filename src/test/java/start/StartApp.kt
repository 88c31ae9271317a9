package start

import android.content.Context
import android.content.RestrictionsManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.printToString
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.GraphicsMode
import testing.AppStart
import java.io.File

/**
 * The start command (README): starts the stand-in backend of stubs/, points the app's managed configuration at it,
 * launches the application and MainActivity under Robolectric, runs the steps given in -Dsteps, then prints the
 * text the screen shows and saves a PNG of it in target/screen.png.
 *
 * Steps, separated by ';': `tap=Text` taps the node showing Text; `scroll=Text` scrolls it into the window;
 * `type=Text=value` types value into the field showing Text (its label or placeholder); `back` presses back;
 * `wait=ms` lets the app run for ms milliseconds.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        AppStart(compose).launch().use { app ->
            app.settle(2000)
            for (step in (System.getProperty("steps") ?: "").split(";").map { it.trim() }.filter { it.isNotEmpty() }) {
                val parts = step.split("=", limit = 3)
                when (parts[0]) {
                    "tap" -> app.tap(parts[1])
                    "scroll" -> app.waitFor(parts[1]).performScrollTo()
                    "type" -> app.type(parts[1], parts[2])
                    "back" -> app.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
                    "wait" -> app.settle(parts[1].toLong())
                    else -> error("unknown step: $step")
                }
                app.settle(500)
            }
            println("==== screen ====")
            println(compose.onRoot(useUnmergedTree = true).printToString())
            lateinit var bitmap: Bitmap
            app.scenario.onActivity {
                val view = it.window.decorView
                bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
            }
            val out = File("target/screen.png")
            out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("==== saved ${out.absolutePath} ====")
        }
    }

    companion object {
        /** Sets the app's managed configuration the way a device-policy app does: the server URLs point here. */
        fun managedConfiguration(context: Context, baseUrl: String) {
            val restrictions = Bundle().apply {
                putString("environmentBaseUrl", baseUrl)
                putString("agentBaseUrl", baseUrl)
            }
            val manager = context.getSystemService(Context.RESTRICTIONS_SERVICE) as RestrictionsManager
            Shadows.shadowOf(manager).setApplicationRestrictions(restrictions)
        }
    }
}

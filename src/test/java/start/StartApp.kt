package start

import android.content.Context
import android.content.RestrictionsManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.printToString
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppStart
import testing.MainThreadTestDispatcher
import java.io.File

/**
 * The start command (README): starts the stand-in backend of stubs/, points the app's managed configuration at it,
 * launches the application and MainActivity under Robolectric, runs the steps given in -Dsteps, then prints the
 * text the screen shows and saves a PNG of it in target/screen.png.
 *
 * Steps, separated by ';': `tap=Text` taps the button or node showing Text (exactly, else described as Text, as an
 * icon button is, else in part), scrolled into the window first; `type=Text=value` replaces the text of the field showing Text (its label or
 * placeholder) with value, `type==value` that of the screen's one field, which shows no label; `back` presses back;
 * `wait=ms` lets the app run for ms milliseconds (its Compose clock too, so that a snackbar's time runs out). `tap=`
 * and `type=` look in the topmost window that shows the text (a dialog or sheet over the screen before the screen).
 * The window is a small phone's, and the app's main dispatcher runs on the main thread, as on a device. (Wider
 * windows, from 360 dp, keep a dialog that holds a text field from ever settling under the test host.)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h640dp")
class StartApp {
    @OptIn(ExperimentalTestApi::class)
    @get:Rule
    val compose = createEmptyComposeRule(MainThreadTestDispatcher())

    @Test
    fun start() {
        AppStart(compose).launch().use { app ->
            app.settle(2000)
            try {
                for (step in (System.getProperty("steps") ?: "").split(";").map { it.trim() }.filter { it.isNotEmpty() }) {
                    val parts = step.split("=", limit = 3)
                    when (parts[0]) {
                        "tap" -> app.scrollIntoView(find(app, parts[1])).performClick()
                        "type" -> field(app, parts[1]).performTextReplacement(parts[2])
                        "back" -> app.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
                        "wait" -> compose.mainClock.advanceTimeBy(parts[1].toLong()).also { app.settle(parts[1].toLong()) }
                        else -> error("unknown step: $step")
                    }
                    app.settle(500)
                }
            } finally {
                println("==== screen ====")
                // Each window (the activity's, and any dialog or sheet open over it) is a root of its own.
                println(compose.onAllNodes(isRoot(), useUnmergedTree = true).printToString(maxDepth = Int.MAX_VALUE))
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
    }

    /**
     * The button or item showing exactly [text], else the node showing it, else the one described as [text], else one
     * showing it in part, in the topmost window that has one; waits up to 20 s.
     */
    private fun find(app: AppStart, text: String): SemanticsNodeInteraction {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            topmost(hasText(text) and hasClickAction() to false, hasText(text) to true, hasContentDescription(text) to true,
                hasText(text, substring = true) to true)?.let { return it }
            check(System.currentTimeMillis() < end) { "no node shows or is described as \"$text\"" }
            app.settle(100)
        }
    }

    /** The text field labelled [label] (its label or placeholder shows it), exactly else in part; with no label, the screen's one field. */
    private fun field(app: AppStart, label: String): SemanticsNodeInteraction {
        if (label.isEmpty()) return checkNotNull(topmost(hasSetTextAction() to false)) { "no text field" }
        app.waitFor(label)
        return checkNotNull(topmost(hasText(label) and hasSetTextAction() to false, hasText(label, substring = true) and hasSetTextAction() to false)) {
            "no text field shows \"$label\""
        }
    }

    /**
     * The first node that [matchers] find, tried in turn (each in its tree, unmerged where true), in the topmost window
     * where any finds one: the dialog or sheet open over the screen before the screen under it, as a user's tap goes.
     */
    private fun topmost(vararg matchers: Pair<SemanticsMatcher, Boolean>): SemanticsNodeInteraction? {
        // The window manager's views, the activity's first and the topmost last.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val windows = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<*>
        val roots = matchers.flatMap { (matcher, unmerged) -> compose.onAllNodes(matcher, unmerged).fetchSemanticsNodes() }.map { it.root }.distinct()
            .sortedByDescending { windows.indexOf((it as ViewRootForTest).view.rootView) }
        for (root in roots) for ((matcher, unmerged) in matchers) {
            val nodes = compose.onAllNodes(matcher and SemanticsMatcher("in its window") { it.root === root }, unmerged)
            if (nodes.fetchSemanticsNodes().isNotEmpty()) return nodes.onFirst()
        }
        return null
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

package testing

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.AppDependencies
import app.retry.Logger
import androidx.core.content.FileProvider
import com.solvira.MainActivity
import dagger.hilt.internal.GeneratedComponentManager
import org.robolectric.Shadows
import start.StartApp
import stubs.backend.Backend
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The app as a user starts it: the stand-in backend, the managed configuration pointed at it, the application and
 * MainActivity under Robolectric, with the steps a user takes (tap a text, type into a labelled field, wait).
 */
class AppStart(private val compose: ComposeTestRule, val backend: Backend = Backend().start()) : AutoCloseable {
    val context: Context = ApplicationProvider.getApplicationContext()
    lateinit var scenario: ActivityScenario<MainActivity>

    /** The application's own graph (app/di), as the activity and its view models get it. */
    val graph: AppDependencies
        get() = (context as GeneratedComponentManager<*>).generatedComponent() as AppDependencies

    private var vendor: String? = null

    init {
        // FileProvider keeps its roots per authority for the process; each test's app has its own data directory.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    fun launch(): AppStart {
        // What a device's runtime says of itself; Autobahn (the app's WAMP client) picks its Android platform by it.
        vendor = System.setProperty("java.vendor", "The Android Project")
        StartApp.managedConfiguration(context, backend.baseUrl)
        scenario = ActivityScenario.launch(Intent(context, MainActivity::class.java))
        // As on a device, the managed configuration is in place before the user's first step: the app sends its
        // requests to the backend's environment (stored on disk first, which a busy disk can take seconds to do).
        val environment = graph.environmentUseCase.get()
        runUntil(20_000, { "the app's environment is \"${environment.current.url}\"" }) { environment.current.url == backend.baseUrl }
        return this
    }

    /** Lets the app run (main looper, Compose, the backend's replies) for [ms] milliseconds. */
    fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            compose.waitForIdle()
            Thread.sleep(20)
        }
    }

    /** Runs the app until a node shows [text] (within [timeoutMs]), in part unless [exact]. */
    fun waitFor(text: String, timeoutMs: Long = 20_000, exact: Boolean = false): SemanticsNodeInteraction {
        runUntil(timeoutMs, { "no node shows \"$text\"" }) {
            compose.onAllNodesWithText(text, substring = !exact, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        }
        return node(text, useUnmergedTree = true)
    }

    /** Runs the app until [done] (within [timeoutMs]); else prints the screen and fails with [what]. */
    private fun runUntil(timeoutMs: Long, what: () -> String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            if (System.currentTimeMillis() >= end) dump { error(what()) }
            settle(100)
        }
    }

    /** The node showing exactly [text], else the one node whose text holds it. */
    fun node(text: String, useUnmergedTree: Boolean = false): SemanticsNodeInteraction {
        val exact = compose.onAllNodesWithText(text, useUnmergedTree = useUnmergedTree)
        return if (exact.fetchSemanticsNodes().isNotEmpty()) exact.onFirst()
        else compose.onNodeWithText(text, substring = true, useUnmergedTree = useUnmergedTree)
    }

    /**
     * Taps [text] (the button or item showing it where one does, as a heading may show the same text), scrolled
     * into the window first where it lies in a scrolling list (as a user scrolls to it).
     */
    fun tap(text: String) {
        waitFor(text)
        val clickable = compose.onAllNodes(hasText(text) and hasClickAction())
        val target = if (clickable.fetchSemanticsNodes().isNotEmpty()) clickable.onFirst() else node(text, useUnmergedTree = true)
        scrollIntoView(target).performClick()
        settle(300)
    }

    /** Scrolls [node] into the window where it sits in a scrolling container, as a user does before tapping it. */
    fun scrollIntoView(node: SemanticsNodeInteraction) =
        node.apply { if (hasAnyAncestor(hasScrollAction()).matches(fetchSemanticsNode())) performScrollTo() }

    /** Taps [text] once scrolled into the window (the test window is small; a click outside it is lost). */
    fun scrollTap(text: String) {
        waitFor(text).performScrollTo().performClick()
        settle(300)
    }

    fun type(label: String, value: String) {
        waitFor(label)
        node(label).performTextInput(value)
        settle(100)
    }

    /** Runs [block]; when it fails, prints the screen's tree and the backend's requests first. */
    fun dump(block: AppStart.() -> Unit) = try {
        block()
    } catch (e: Throwable) {
        println(compose.onRoot(useUnmergedTree = true).printToString())
        println(backend.requests)
        throw e
    }

    /** Signs in on the login screen with [email] and [password]. */
    fun signIn(email: String, password: String) {
        type("E-mail", email)
        type("Password", password)
        tap("Sign in")
    }

    override fun close() {
        scenario.close()
        // The log's background writes end before the test host closes the database under them.
        val logScope = Logger::class.java.getDeclaredField("scope").apply { isAccessible = true }.get(graph.logger.get()) as CoroutineScope
        runBlocking { withTimeoutOrNull(5_000) { logScope.coroutineContext.job.cancelAndJoin() } }
        backend.stop()
        vendor?.let { System.setProperty("java.vendor", it) }
    }
}

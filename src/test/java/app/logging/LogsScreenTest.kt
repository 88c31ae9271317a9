package app.logging

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.di.AppDependencies
import app.reminder.ReminderViewModel
import app.retry.Logger
import androidx.test.core.app.ApplicationProvider
import dagger.hilt.internal.GeneratedComponentManager
import config.CommonBuildConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import testing.AppStart

/** The app's HTTP traffic lands in the local log, masked; the logs screen shows, exports and clears it. */
@RunWith(RobolectricTestRunner::class)
class LogsScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** The app's own logger, from the application's graph (no screen, so no other traffic is logged meanwhile). */
    private val logger: Logger
        get() = ((ApplicationProvider.getApplicationContext<Application>() as GeneratedComponentManager<*>)
            .generatedComponent() as AppDependencies).logger.get()

    @Test
    fun settingsShowExportAndClearTheLog() = AppStart(compose).launch().use { app ->
        app.dump {
            signIn("alice@acme.test", "Secret-123")
            tap("Hello,")
            scrollTap("Logs")
            waitFor("LogEntity(")
            tap("Export logs")
            val chooser = Shadows.shadowOf(app.context as Application).nextStartedActivity
            val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            val uri = shared.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
            assertEquals("com.solvira.prod.fileprovider", uri.authority)
            val text = app.context.contentResolver.openInputStream(uri)!!.bufferedReader().readText()
            assertTrue(text.contains("alice@acme.test") && text.contains("mobile/login"))
            tap("Clear")
            tap("Confirm")
            waitFor("No logs yet")
        }
    }

    @Test
    fun httpTrafficIsLoggedWithTheSecretsMasked() = AppStart(compose).launch().use { app ->
        app.signIn("alice@acme.test", "Secret-123")
        app.waitFor("Hello,")
        app.settle(500)
        val log = runBlocking { logger.logsFlow.first() }!!.joinToString("\n")
        assertTrue(log.contains("POST") && log.contains("mobile/login"))
        assertFalse(log.contains("Secret-123"))
        val auth = Regex("Authorization : (\\S+)").findAll(log).map { it.groupValues[1] }.toList()
        assertTrue(auth.isNotEmpty() && auth.all { it.startsWith("****") })
    }

    @Test
    fun cancellingTheClearDialogKeepsTheLogs() = runBlocking {
        val logger = logger
        logger.logInfo("TEST", "kept")
        while (logger.logsFlow.first().isNullOrEmpty()) Thread.sleep(20)
        val model = ReminderViewModel(CommonBuildConfig(), logger)
        model.onClearButtonClick()
        assertTrue(model.isClearDialogVisible.value)
        model.onUpdateClearLogsDialogVisibility(false)
        assertFalse(model.isClearDialogVisible.value)
        assertTrue(logger.logsFlow.first()!!.any { it.contains("kept") })
    }

    @Test
    fun exportingAnEmptyLogGivesNoFile() = runBlocking {
        assertEquals(emptyList<String>(), logger.logsFlow.first())
        assertNull(logger.exportLogs())
    }
}

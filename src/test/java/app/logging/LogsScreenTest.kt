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

/** Jobs 14.1-14.3: the app's HTTP traffic lands in the local log, masked; the logs screen shows, exports and clears it. */
@RunWith(RobolectricTestRunner::class)
class LogsScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** The app's own logger, from the application's graph (no screen, so no other traffic is logged meanwhile). */
    private val logger: Logger
        get() = ((ApplicationProvider.getApplicationContext<Application>() as GeneratedComponentManager<*>)
            .generatedComponent() as AppDependencies).logger.get()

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

package com.solvira.mdm.registration

import android.content.Context
import android.content.RestrictionsManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import start.StartApp
import stubs.backend.Backend
import java.time.Duration

/**
 * Job 10.3: WorkManager runs the registration worker (built by the app's own worker factories) in the background,
 * with no screen open; it registers the device with the key of the managed configuration.
 */
@RunWith(RobolectricTestRunner::class)
class MdmRegistrationWorkerTest {
    private val backend = Backend().start()
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() {
        backend.stop()
    }

    private fun runWorker(registrationKey: String?): WorkInfo.State {
        StartApp.managedConfiguration(context, backend.baseUrl)
        val manager = context.getSystemService(Context.RESTRICTIONS_SERVICE) as RestrictionsManager
        Shadows.shadowOf(manager).setApplicationRestrictions(manager.applicationRestrictions.apply { putString("registrationKey", registrationKey) })
        val request = OneTimeWorkRequest.from(MDMRegistrationWorker::class.java)
        val workManager = WorkManager.getInstance(context)
        workManager.enqueue(request)
        val end = System.currentTimeMillis() + 15_000
        var state = workManager.getWorkInfoById(request.id).get()?.state
        while (state?.isFinished != true && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
            state = workManager.getWorkInfoById(request.id).get()?.state
        }
        return state!!
    }

    @Test
    fun theWorkerRegistersTheManagedDevice() {
        assertEquals(WorkInfo.State.SUCCEEDED, runWorker("REG-KEY-42"))
        assertTrue(backend.requests.contains("POST /mdm/n1a/register"))
    }

    @Test
    fun withoutARegistrationKeyTheWorkerFails() {
        assertEquals(WorkInfo.State.FAILED, runWorker(null))
        assertTrue(!backend.requests.contains("POST /mdm/n1a/register"))
    }
}

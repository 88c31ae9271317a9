package com.solvira.mdm.registration

import android.content.Context
import android.content.RestrictionsManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import start.StartApp
import stubs.backend.Backend
import testing.WorkerHost

/**
 * The registration worker, built by the app's own worker factories (AssistApplication's WorkManager
 * configuration), registers the device in the background, with no screen open, with the managed key.
 */
@RunWith(RobolectricTestRunner::class)
class MdmRegistrationWorkerTest {
    private val backend = Backend().start()
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() {
        backend.stop()
    }

    private fun runWorker(registrationKey: String?): ListenableWorker.Result {
        StartApp.managedConfiguration(context, backend.baseUrl)
        val manager = context.getSystemService(Context.RESTRICTIONS_SERVICE) as RestrictionsManager
        Shadows.shadowOf(manager).setApplicationRestrictions(manager.applicationRestrictions.apply { putString("registrationKey", registrationKey) })
        return WorkerHost.run(context, MDMRegistrationWorker::class.java)
    }

    @Test
    fun theWorkerRegistersTheManagedDevice() {
        assertEquals(ListenableWorker.Result.success(), runWorker("REG-KEY-42"))
        assertTrue(backend.requests.contains("POST /mdm/n1a/register"))
    }

    @Test
    fun withoutARegistrationKeyTheWorkerFails() {
        assertEquals(ListenableWorker.Result.failure(), runWorker(null))
        assertTrue(!backend.requests.contains("POST /mdm/n1a/register"))
    }
}

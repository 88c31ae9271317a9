package com.solvira.mdm

import android.content.Context
import android.content.Intent
import android.content.RestrictionsManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import start.StartApp
import stubs.backend.Backend
import java.time.Duration

/** After a boot, with no screen open, the MDM check runs and registers the managed device. */
@RunWith(RobolectricTestRunner::class)
class MdmBootTest {
    private val backend = Backend().start()
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun bootCompletedRegistersTheManagedDevice() {
        StartApp.managedConfiguration(context, backend.baseUrl)
        val manager = context.getSystemService(Context.RESTRICTIONS_SERVICE) as RestrictionsManager
        Shadows.shadowOf(manager).setApplicationRestrictions(manager.applicationRestrictions.apply { putString("registrationKey", "REG-KEY-42") })
        MDMBootReceiver().onReceive(context, Intent(Intent.ACTION_BOOT_COMPLETED))
        val end = System.currentTimeMillis() + 10_000
        while (!backend.requests.contains("POST /mdm/n1a/register") && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        assertTrue(backend.requests.contains("POST /mdm/n1a/register"))
    }
}

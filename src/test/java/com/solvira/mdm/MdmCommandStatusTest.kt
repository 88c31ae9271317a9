package com.solvira.mdm

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.dorlevan.Command
import app.dorlevan.DorleVanCase
import app.dorlevan.DorleVanStatus
import app.dorlevan.PerAppStatus
import com.google.common.collect.ImmutableMap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLog
import stubs.amapi.DevicePolicy
import java.time.Instant

/** A command's change that the device policy reports to the app's notification receiver service is logged. */
@RunWith(RobolectricTestRunner::class)
class MdmCommandStatusTest {
    @After
    fun tearDown() {
        System.clearProperty("robolectric.bindRealServices")
    }

    @Test
    fun commandChangeIsLoggedWithIdStatusAndState() {
        // Robolectric then binds a service as Android does: found in the manifest, created, then bound.
        System.setProperty("robolectric.bindRealServices", "true")
        val context: Context = ApplicationProvider.getApplicationContext()
        val status = DorleVanCase(DorleVanStatus(ImmutableMap.of("com.acme.mail", PerAppStatus(2))))
        DevicePolicy.commandStatusChanged(
            context, "com.solvira.mdm.MdmNotificationReceiverService", Command("cmd-7", Instant.EPOCH, Instant.EPOCH, 4, status)
        )
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        val log = ShadowLog.getLogsForTag("AMAPI_SERVICE").single().msg.lines()
        assertEquals("Command cmd-7 changed:", log.first())
        assertEquals("\tStatus: StatusCase{dorleVanStatus=DorleVanStatus{statusMap={com.acme.mail=PerAppStatus{clearStatus=SUCCESS}}}}", log[1])
        assertEquals("\tState: COMPLETE", log.last())
    }
}

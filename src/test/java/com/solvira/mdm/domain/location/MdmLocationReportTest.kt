package com.solvira.mdm.domain.location

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.RestrictionsManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import app.di.AppDependencies
import dagger.internal.DoubleCheck
import dagger.hilt.internal.GeneratedComponentManager
import mdm.registration.coroutines.RegistrationState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import registration.RegistrationViewModel
import start.StartApp
import stubs.backend.Backend
import stubs.location.PlatformFusedLocation
import testing.WorkerHost
import java.time.Duration

/**
 * With geolocation on in the managed configuration and the permission granted, the current-location worker
 * reads the fix (the platform's location services, through the fused-provider stand-in) and posts it to
 * mdm/geolocation, stamped with the fix's time.
 */
@RunWith(RobolectricTestRunner::class)
class MdmLocationReportTest {
    private val backend = Backend().start()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val graph get() = (context as GeneratedComponentManager<*>).generatedComponent() as AppDependencies

    @After
    fun tearDown() {
        backend.stop()
    }

    private fun idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(50)
    }

    /** The managed configuration with reporting on, the fused provider answered by the platform, the agent registered. */
    private fun registeredWithReporting() {
        StartApp.managedConfiguration(context, backend.baseUrl)
        val manager = context.getSystemService(Context.RESTRICTIONS_SERVICE) as RestrictionsManager
        Shadows.shadowOf(manager).setApplicationRestrictions(manager.applicationRestrictions.apply {
            putString("registrationKey", "REG-KEY-42")
            putBundle("geolocation", Bundle().apply { putBoolean("geolocationEnabled", true); putInt("reportingInterval", 15) })
        })
        // Play services' fused provider is not on the host: the graph's client is the stand-in (like a test binding).
        DoubleCheck::class.java.getDeclaredField("instance").apply { isAccessible = true }
            .set(graph.lazyDependency31, PlatformFusedLocation.client(context))
        val handler = graph.registrationViewModel.get() as RegistrationViewModel
        val end = System.currentTimeMillis() + 10_000
        while (handler.registrationState.value != RegistrationState.REGISTERED && System.currentTimeMillis() < end) idle()
        assertEquals(RegistrationState.REGISTERED, handler.registrationState.value)
    }

    @Test
    fun theWorkerPostsTheCurrentLocationStampedWithItsFixTime() {
        Shadows.shadowOf(context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 47.5; longitude = 19.04; time = 1_700_000_000_000L }
        Shadows.shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(fix)
        registeredWithReporting()
        assertEquals(ListenableWorker.Result.success(), WorkerHost.run(context, MDMCurrentLocationWorker::class.java))
        val sent = synchronized(backend.locations) { backend.locations.last().asJsonObject }
        assertEquals("47.5", sent.get("latitude").asString)
        assertEquals("1700000000", sent.get("issuedAt").asString)
    }

    /** Registration starts the foreground location service, which reads the fix and reports it. */
    @Test
    fun registrationStartsTheLocationServiceWhichReportsTheFix() {
        Shadows.shadowOf(context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 47.5; longitude = 19.04; time = 1_700_000_000_000L }
        Shadows.shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(fix)
        registeredWithReporting()
        val started = Shadows.shadowOf(context as Application).nextStartedService
        assertEquals(LocationService::class.java.name, started.component?.className)
        assertTrue(synchronized(backend.locations) { backend.locations.isEmpty() })
        val service = Robolectric.buildService(LocationService::class.java, started).create().startCommand(0, 1).get()
        assertTrue(Shadows.shadowOf(service).lastForegroundNotification != null)
        val end = System.currentTimeMillis() + 10_000
        while (synchronized(backend.locations) { backend.locations.isEmpty() } && System.currentTimeMillis() < end) idle()
        assertEquals("1700000000", synchronized(backend.locations) { backend.locations.last().asJsonObject.get("issuedAt").asString })
        service.onDestroy()
    }

    @Test
    fun withoutTheLocationPermissionNothingIsSentAndTheWorkerRetries() {
        registeredWithReporting()
        assertEquals(ListenableWorker.Result.retry(), WorkerHost.run(context, MDMCurrentLocationWorker::class.java))
        assertTrue(!backend.requests.contains("POST /mdm/geolocation"))
    }
}

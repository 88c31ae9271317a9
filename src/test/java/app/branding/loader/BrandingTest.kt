package app.branding.loader

import android.content.Context
import android.content.Intent
import android.content.RestrictionsManager
import android.os.Bundle
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.solvira.proto.branding.Branding
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import testing.AppStart

/** The managed configuration's branding, set as a device-policy app sets it, is kept and shown. */
@RunWith(RobolectricTestRunner::class)
class BrandingTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** Adds [branding] to the app's managed configuration and tells the app, as the platform does. */
    private fun AppStart.setBranding(branding: Bundle) {
        val manager = context.getSystemService(Context.RESTRICTIONS_SERVICE) as RestrictionsManager
        val restrictions = Bundle(manager.applicationRestrictions).apply { putBundle("branding", branding) }
        Shadows.shadowOf(manager).setApplicationRestrictions(restrictions)
        context.sendBroadcast(Intent(Intent.ACTION_APPLICATION_RESTRICTIONS_CHANGED).setPackage(context.packageName))
    }

    private fun AppStart.awaitStored(until: (Branding) -> Boolean): Branding {
        val store = graph.brandingKeyValueStore.get()
        val end = System.currentTimeMillis() + 10_000
        while (!until(runBlocking { store.data.first() }) && System.currentTimeMillis() < end) settle(100)
        return runBlocking { store.data.first() }
    }

    @Test
    fun theManagedBrandingIsStoredAndShownOnTheLoginScreen() {
        AppStart(compose).launch().use { app ->
            app.waitFor("E-mail")
            app.setBranding(Bundle().apply {
                putString("theme", "NINJA_BLUE")
                putString("brandName", "Acme Support")
                putString("loginLogo", "https://cdn.acme.test/logo.png")
            })
            val stored = app.awaitStored { it.brandName == "Acme Support" }
            assertEquals("Acme Support", stored.brandName)
            assertEquals("https://cdn.acme.test/logo.png", stored.loginLogo)
            assertEquals("NINJA_BLUE", stored.themeBranding)
            app.waitFor("Acme Support")
        }
    }

    @Test
    fun anUnknownThemeFallsBackToTheDefault() {
        AppStart(compose).launch().use { app ->
            app.waitFor("E-mail")
            app.setBranding(Bundle().apply { putString("theme", "NEON"); putString("brandName", "Neon") })
            val stored = app.awaitStored { it.brandName == "Neon" }
            assertEquals("NINJA_BLUE", stored.themeBranding)
        }
    }
}

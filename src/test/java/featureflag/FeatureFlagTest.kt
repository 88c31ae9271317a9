package featureflag

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppStart

/** Fetch and activate the remote configuration at start, and observe a flag. */
@RunWith(RobolectricTestRunner::class)
class FeatureFlagTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun startActivatesTheDefaultsAndTheDashboardObservesTheFlags() {
        AppStart(compose).launch().use { app ->
            app.waitFor("E-mail")
            val flags = app.graph.checkFeatureFlagUseCase.get()
            assertTrue(flags.state.value)
            assertEquals(43200L, flags.remoteConfig.configSettings.minimumFetchIntervalInSeconds)
            assertTrue(runBlocking { flags.observeFlag(FeatureFlag.NINJA_MANAGED_LOGIN_ENVIRONMENT_ENABLED).first() })
            app.signIn("alice@acme.test", "Secret-123")
            app.waitFor("Remote support")
            app.waitFor("Knowledge base")
        }
    }

    @Test
    fun qaModeFetchesEveryMinuteAndAnUnknownFlagReadsFalse() {
        AppStart(compose).launch().use { app ->
            app.waitFor("E-mail")
            val flags = app.graph.checkFeatureFlagUseCase.get()
            runBlocking { app.graph.preferencesRepository.get().setBoolean(true) }
            flags.initialize()
            assertEquals(60L, flags.remoteConfig.configSettings.minimumFetchIntervalInSeconds)
            flags.remoteConfig.setDefaultsAsync(mapOf("knowledge_base" to "maybe"))
            assertFalse(runBlocking { flags.observeFlag(FeatureFlag.KNOWLEDGE_BASE).first() })
            assertFalse(runBlocking { flags.observeFlag(FeatureFlag.MDM_DASHBOARD).first() })
        }
    }
}

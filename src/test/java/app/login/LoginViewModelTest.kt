package app.login

import android.app.Application
import android.os.Looper
import androidx.datastore.core.DataStoreFactory
import androidx.lifecycle.viewModelScope
import app.datastore.PreferencesRepository
import app.environment.flow.CredentialStore
import app.oauth.OAuthConfiguration
import app.sync.AuthStateRepository
import app.sync.SnapshotLoader
import app.sync.SsoLoginRepository
import app.ui.snackbar.SnackbarManager
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.CommonBuildConfig
import envprefs.EnvironmentSerializer
import featureflag.CheckFeatureFlagUseCase
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.AppUnderTest
import java.io.File

/**
 * Password sign-in and the MFA code step from the login screen's side: the view model the screen drives (e-mail, password, the sign-in
 * button) with the app's repositories against the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // AssistApplication is not in the build yet
class LoginViewModelTest {
    private val app = AppUnderTest()
    init { // what AssistApplication.onCreate does
        if (FirebaseApp.getApps(app.context).isEmpty()) FirebaseApp.initializeApp(app.context)
    }
    private val preferences = PreferencesRepository(CredentialStore(
        DataStoreFactory.create(EnvironmentSerializer, scope = app.scope) { File(app.context.filesDir, "env.pb") }))
    private val viewModel = LoginViewModel(app.login, app.session, SnapshotLoader(app.session, app.flags, app.auth),
        preferences, AuthStateRepository(app.auth),
        SsoLoginRepository(app.auth, "test-phone", app.devices, app.session, app.flags, CommonBuildConfig()),
        OAuthConfiguration(preferences, CommonBuildConfig()),
        CheckFeatureFlagUseCase(FirebaseRemoteConfig.getInstance(), preferences), SnackbarManager(app.scope))
    private val events = mutableListOf<String>()

    @After
    fun tearDown() = app.close()

    /** What the sign-in button does. */
    private fun signIn(email: String, password: String) {
        viewModel.viewModelScope.launch { viewModel.successEventsFlow.collect { events += "success" } }
        viewModel.viewModelScope.launch { viewModel.mfaEvents.collect { events += "mfa" } }
        viewModel.viewModelScope.launch { viewModel.pendingEventsFlow.collect { events += "rejected" } }
        viewModel.updateEmail(email)
        viewModel.updatePassword(password)
        viewModel.currentStep = LoginStep.LOGIN
        viewModel.viewModelScope.launch { viewModel.checkLogin() }
        val end = System.currentTimeMillis() + 10_000
        while (events.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun passwordSignInSucceeds() {
        signIn("alice@acme.test", "Secret-123")
        assertEquals(listOf("success"), events)
        assertTrue(app.session.session.value?.sessionKey in app.backend.sessionKeys())
    }

    @Test
    fun mfaUserIsAskedForTheCodeWithTheLoginToken() {
        signIn("bob@acme.test", "Secret-456")
        assertEquals(listOf("mfa"), events)
        assertTrue(!viewModel.sessionKey.isNullOrEmpty())
    }

    @Test
    fun wrongPasswordIsRejectedWithoutASession() {
        signIn("alice@acme.test", "wrong")
        assertEquals(listOf("rejected"), events)
        assertEquals(null, app.session.session.value?.sessionKey)
    }
}

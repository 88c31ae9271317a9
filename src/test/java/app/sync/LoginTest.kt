package app.sync

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.network.buildApiService
import app.device3.DeviceStore
import app.log.repository.LogRepository
import app.retry.Logger
import auth.api.AuthApi
import auth.session.UploadStatus
import com.solvira.log.data.local.database.LoggingDatabase
import config.CommonBuildConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import login.api.MobileAuthApi
import net.landevex.LoggingInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.Backend
import user.store.UserStoreSerializer
import user.update.ConnectionStateHolder
import user.update.UploadFlags
import java.io.File

/**
 * Jobs 2.1 (log in with e-mail and password), 2.2 (identity provider by e-mail), 2.4 (log in with an MFA code)
 * and 3.6 (the session kept in the proto DataStore), through the app's login repositories and its Retrofit client
 * (buildApiService, as the app's graph builds the login service) against the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // AssistApplication is not in the build yet
class LoginTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val backend = Backend().start()
    private lateinit var database: LoggingDatabase
    private lateinit var flags: UploadFlags
    private lateinit var session: ConnectionStateHolder
    private lateinit var api: AuthApi
    private lateinit var login: LoginRepository

    @Before
    fun setUp() {
        flags = UploadFlags(DataStoreFactory.create(UserStoreSerializer, scope = scope) { File(context.filesDir, "user.pb") })
        session = ConnectionStateHolder(flags)
        database = Room.databaseBuilder(context, LoggingDatabase::class.java, "logging").build()
        val logger = Logger(context, scope, CommonBuildConfig(), LogRepository(database.logDao()), session)
        // The placeholder base URL is pointed at the current environment (here the backend) by the app's interceptor.
        val retrofit = buildApiService("https://portal.example/ws/", { backend.baseUrl }, CommonBuildConfig(),
            { session.getAccessToken() }, { null }, LoggingInterceptor(logger))
        api = AuthApi(retrofit.create(MobileAuthApi::class.java))
        val devices = DeviceStore(PreferenceDataStoreFactory.create(scope = scope) { File(context.filesDir, "device.preferences_pb") })
        login = LoginRepository(api, "test-phone", devices, session, flags, CommonBuildConfig())
    }

    @After
    fun tearDown() {
        backend.stop()
        database.close()
    }

    @Test
    fun signsInWithPasswordAndKeepsTheSession() = runBlocking {
        val result = login.login("alice@acme.test", "Secret-123", persistSession = true).getOrThrow()
        assertEquals(UploadStatus.SUCCESS, result.status)
        val key = session.session.value?.sessionKey
        assertTrue(key in backend.sessionKeys())
        assertEquals(key, flags.sessionKeyFlow.first())
    }

    @Test
    fun wrongPasswordSignsNobodyIn() = runBlocking {
        assertTrue(login.login("alice@acme.test", "wrong", persistSession = true).isFailure)
        assertNull(session.session.value)
        assertTrue(backend.sessionKeys().isEmpty())
    }

    @Test
    fun mfaUserSignsInWithTheCodeSent() = runBlocking {
        val first = login.login("bob@acme.test", "Secret-456", persistSession = false).getOrThrow()
        assertEquals(UploadStatus.MFA_REQUIRED, first.status)
        assertNull(session.session.value)
        val mfa = U2fLoginRepository(session, flags, api)
        assertTrue(mfa.loginWithCode(first.loginToken!!, "bob@acme.test", "000000", false).isFailure)
        val code = backend.sentCodes.getValue("bob@acme.test")
        val second = mfa.loginWithCode(first.loginToken!!, "bob@acme.test", code, false).getOrThrow()
        assertEquals(UploadStatus.SUCCESS, second.status)
        assertTrue(session.session.value?.sessionKey in backend.sessionKeys())
    }

    @Test
    fun looksUpTheIdentityProviderByEmail() = runBlocking {
        val states = AuthStateRepository(api)
        assertEquals("Acme SSO", states.fetchAuthState("carol@acme.test").getOrThrow().idpName)
        assertEquals("", states.fetchAuthState("alice@acme.test").getOrThrow().idpName)
    }
}

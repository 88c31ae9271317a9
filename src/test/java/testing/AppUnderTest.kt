package testing

import android.content.Context
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.network.buildApiService
import app.device3.DeviceStore
import app.log.repository.LogRepository
import app.retry.Logger
import app.sync.LoginRepository
import auth.api.AuthApi
import com.solvira.log.data.local.database.LoggingDatabase
import config.CommonBuildConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import login.api.MobileAuthApi
import net.landevex.LoggingInterceptor
import retrofit2.Retrofit
import stubs.backend.Backend
import user.store.UserStoreSerializer
import user.update.ConnectionStateHolder
import user.update.UploadFlags
import java.io.File

/**
 * The app's own pieces joined as its graph (app/di) joins them, until that graph is in the build: the stores,
 * the session, the log, and the Retrofit client (buildApiService) pointed at the stand-in backend.
 */
class AppUnderTest {
    val context: Context = ApplicationProvider.getApplicationContext()
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val backend = Backend().start()
    val flags = UploadFlags(DataStoreFactory.create(UserStoreSerializer, scope = scope) { File(context.filesDir, "user.pb") })
    val session = ConnectionStateHolder(flags)
    private val database = Room.databaseBuilder(context, LoggingDatabase::class.java, "logging").build()
    val logger = Logger(context, scope, CommonBuildConfig(), LogRepository(database.logDao()), session)
    val devices = DeviceStore(PreferenceDataStoreFactory.create(scope = scope) { File(context.filesDir, "device.preferences_pb") })

    /** The placeholder base URL is pointed at the current environment (the backend) by the app's interceptor. */
    val retrofit: Retrofit = buildApiService("https://portal.example/ws/", { backend.baseUrl }, CommonBuildConfig(),
        { session.getAccessToken() }, { null }, LoggingInterceptor(logger))
    val auth = AuthApi(retrofit.create(MobileAuthApi::class.java))
    val login = LoginRepository(auth, "test-phone", devices, session, flags, CommonBuildConfig())

    fun close() {
        runBlocking { withTimeoutOrNull(5_000) { scope.coroutineContext.job.cancelAndJoin() } } // the log's writes end before its database closes
        backend.stop()
        database.close()
    }
}

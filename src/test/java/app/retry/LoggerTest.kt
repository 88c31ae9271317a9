package app.retry

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.log.LogEntity
import app.log.LogLevel
import app.log.repository.LogRepository
import com.solvira.log.data.local.database.LoggingDatabase
import config.CommonBuildConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import net.landevex.LoggingInterceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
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

/** The local log, Room `logging` database capped at 1000 rows, built as the app's graph builds it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // AssistApplication is not in the build yet
class LoggerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var database: LoggingDatabase
    private lateinit var logger: Logger
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Before
    fun setUp() {
        database = Room.databaseBuilder(context, LoggingDatabase::class.java, "logging").allowMainThreadQueries().build()
        val users = DataStoreFactory.create(UserStoreSerializer, scope = scope) { File(context.filesDir, "user.pb") }
        logger = Logger(context, scope, CommonBuildConfig(), LogRepository(database.logDao()),
            ConnectionStateHolder(UploadFlags(users)), Dispatchers.IO)
    }

    @After
    fun tearDown() = database.close()

    private fun entries(): List<LogEntity> = runBlocking { database.logDao().getAll().first().orEmpty() }

    private fun awaitCount(n: Int) {
        val end = System.currentTimeMillis() + 10_000
        while (entries().size != n && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    @Test
    fun writesEntriesWithTheirLevelAndTag() {
        logger.logInfo("LOGIN", "signed in")
        awaitCount(1)
        logger.logError("NET", "timeout")
        awaitCount(2)
        val logs = entries()
        assertEquals(listOf(LogLevel.INFO to "LOGIN", LogLevel.ERROR to "NET"), logs.map { it.type to it.tag })
        assertEquals("timeout", logs[1].message)
    }

    @Test
    fun dropsTheOldestEntryPastOneThousand() {
        runBlocking {
            repeat(1000) { database.logDao().insert(LogEntity(null, "t", LogLevel.VERBOSE, "OLD", "entry $it")) }
        }
        logger.logInfo("NEW", "the latest")
        val end = System.currentTimeMillis() + 10_000
        while (entries().last().tag != "NEW" && System.currentTimeMillis() < end) Thread.sleep(20)
        val logs = entries()
        assertEquals(1000, logs.size)
        assertEquals("entry 1", logs.first().message)
        assertEquals("the latest", logs.last().message)
    }

    /** HTTP traffic is written to the log with its secrets masked, whatever the header's case. */
    @Test
    fun logsHttpTrafficWithSecretsMasked() {
        val backend = Backend().start()
        try {
            val client = OkHttpClient.Builder().addInterceptor(LoggingInterceptor(logger)).build()
            val body = """{"username":"alice@acme.test","password":"Secret-123","phone":4915112349876,"uids":[88812345678]}""".toRequestBody("application/json".toMediaType())
            client.newCall(
                Request.Builder().url(backend.baseUrl + "mobile/login").post(body)
                    .header("authorization", "Bearer token-abcdefgh").header("Cookie", "sessionKey=key-12345678").build()
            ).execute().close()
            awaitCount(1)
            val message = entries().single().message
            assertTrue(message, message.contains("REQUEST: POST") && message.contains("RESPONSE: 200"))
            for (secret in listOf("Secret-123", "alice@acme.test", "491511234", "8881234", "token-abcd", "key-1234")) {
                assertFalse(secret, message.contains(secret))
            }
            assertTrue(message.contains("efgh") && message.contains("5678"))
        } finally {
            backend.stop()
        }
    }

    @Test
    fun masksAllButTheLastFourCharacters() {
        assertEquals("****5678", Logger.mask("12345678"))
        assertEquals("1234", Logger.mask("1234"))
        assertNull(Logger.mask(null))
    }
}

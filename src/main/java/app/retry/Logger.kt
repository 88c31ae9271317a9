/*
 * Sends messages to Android's log and also stores each one as a timestamped entry through the
 * repository, with the number of stored entries kept near a limit. Each log call builds its entity
 * at once, then stores it later on a background coroutine in the given scope. The stored entries
 * are exposed as text, and export joins them under a device info header into a file shared through
 * a FileProvider URI.
 */
package app.retry

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.core.content.FileProvider
import app.log.LogEntity
import app.log.LogLevel
import app.log.repository.LogRepository
import app.executor2.EmailUtils
import app.ui.compose4.NavRouteUtils
import config.CommonBuildConfig
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import user.update.ConnectionStateHolder

class Logger(
    private val context: Context,
    private val scope: CoroutineScope,
    private val commonsBuildConfig: CommonBuildConfig,
    private val repository: LogRepository,
    private val sessionUseCase: ConnectionStateHolder,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    private val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("h:mm:ss a z")
    private val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("M/d/yy")
    /**
     * Each stored entity becomes its toString text, and a null list from the DAO stays null.
     */
    val logsFlow: Flow<List<String>?> =
        repository.logDao.getAll().map { logs -> logs?.map { it.toString() } }

    companion object {
        private const val maxLogCount = 1000
        // Keeps only the last four characters visible
        fun mask(value: String?): String? {
            if (value == null) return null
            // For example, "abcdef" becomes "**cdef", while values of four or fewer characters
            // come back unchanged.
            return if (value.length > 4) {
                "*".repeat(value.length - 4) + value.takeLast(4)
            } else value
        }
    }

    fun logError(tag: String, message: String) {
        Log.e(tag, message)
        writeLogEntry(tag, message, LogLevel.ERROR)
    }

    fun logInfo(tag: String, message: String) {
        Log.i(tag, message)
        writeLogEntry(tag, message, LogLevel.INFO)
    }

    fun logVerbose(tag: String?, message: String) {
        Log.v(tag, message)
        writeLogEntry(tag, message, LogLevel.VERBOSE)
    }

    suspend fun exportLogs(): Uri? {
        val logs = logsFlow.first()
        // A null or empty log list returns null without creating a file.
        if (!logs.isNullOrEmpty()) {
            return try {
                val email = sessionUseCase.session.value?.email ?: "-"
                val deviceInfo = EmailUtils.buildDeviceInfoText(context, email, "1.3.2", 440)
                val fileContent = deviceInfo + "\n\n" + logs.joinToString("\n\n")
                // If no file is created the result is null; any exception is logged as a new error
                // entry and also yields null.
                val logFile = NavRouteUtils.createLogFile(context)
                logFile?.let { file ->
                    file.writeText(fileContent)
                    FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
                }
            } catch (e: Exception) {
                logError("DEFAULT", "Couldn't export the logs: ${e.message}")
                null
            }
        }
        return null
    }

    suspend fun clearLogs() {
        repository.logDao.deleteAll()
    }

    /**
     * A null tag is stored as an empty string.
     */
    fun writeLogEntry(tag: String?, message: String, level: LogLevel) {
        val now = Instant.now()
        val utcTimeZone = ZoneId.of("UTC")
        // The stored time holds local time, UTC time and UTC date, separated by bars.
        val formattedTime = "${
            ZonedDateTime.ofInstant(now, ZoneId.systemDefault()).format(timeFormatter)
        } | ${
            ZonedDateTime.ofInstant(now, utcTimeZone).format(timeFormatter)
        } | ${
            ZonedDateTime.ofInstant(now, utcTimeZone).format(dateFormatter)
        }"
        val logEntry = LogEntity(
            id = null,
            time = formattedTime,
            type = level,
            tag = tag.orEmpty(),
            message = message
        )
        // The caller returns before the entry is stored; the count comes from the first value of
        // logsFlow when the coroutine runs.
        scope.launch(defaultDispatcher) {
            val logCount = logsFlow.first()?.size ?: 0
            // Past the limit the entry is written inside a transaction
            if (logCount < maxLogCount) {
                repository.logDao.insert(logEntry)
            } else {
                repository.logDao.insertAndDeleteOldest(logEntry)
            }
        }
    }
}

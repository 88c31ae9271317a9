package app.log2

/**
 * LogEntry.kt
 *
 * Data class for a single log line.
 */
data class LogEntry(
    val time: String,
    val level: LogLevel,
    val tag: String,
    val message: String
) {
    override fun toString(): String = "$time : $level : $tag :\n$message"
}

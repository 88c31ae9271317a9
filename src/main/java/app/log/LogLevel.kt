package app.log

enum class LogLevel {
    INFO,
    WARN,
    ERROR,
    VERBOSE
}

package app.log2

enum class LogLevel {
    INFO,
    WARN,
    ERROR,
    VERBOSE
}

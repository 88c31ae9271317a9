package support.ticket.model

enum class ScanPhase {
    NONE,
    MINOR,
    MODERATE,
    MAJOR,
    CRITICAL,
}

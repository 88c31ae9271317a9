package support.ticket.model

enum class Priority {
    NONE,
    LOW,
    MEDIUM,
    HIGH,
}

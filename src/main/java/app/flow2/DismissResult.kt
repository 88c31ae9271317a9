package app.flow2

/** How a label request of [MutexGuardedState] ended. */
enum class DismissResult {
    Dismissed
}

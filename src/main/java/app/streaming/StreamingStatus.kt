package app.streaming

/**
 * The session state as the sharing screen reads it, in the order the state mapper maps it to a [SharingState]:
 * waiting for a code, connected and waiting for the technician, connected (stop button), connecting, then the
 * lost and failed connections, which wait for a new code again.
 */
enum class StreamingStatus {
    DISCONNECTED,
    CONNECTING_WAITING_FOR_TECHNICIAN,
    CONNECTED_NOT_SHARING_SCREEN,
    CONNECTED_SHARING_SCREEN,
    CONNECTING,
    CONNECTION_LOST,
    CONNECTION_ERROR,
}

/** No session: the pairing code can be entered. */
object WaitingState : SharingState() {
    override fun toString(): String = "Waiting"
}

/** A session is open: it can be stopped. */
object StoppedState : SharingState() {
    override fun toString(): String = "Stopped"
}

/** A connection is being made. */
object LoadBlock : SharingState() {
    override fun toString(): String = "Loading"
}

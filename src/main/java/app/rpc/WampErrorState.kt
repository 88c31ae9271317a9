package app.rpc

/**
 * State of the WAMP session, set by the session listeners.
 */
enum class WampErrorState {
    DISCONNECTED,
    CONNECTED,
    LEAVING,
    CONNECTION_FAILURE,
}

package connection

/**
 * State of a screen-sharing session, from the pairing-code registration to the technician's stream.
 */
enum class ConnectionState {
    DISCONNECTED,
    CONNECTING,
    CONNECTING_WAITING_FOR_TECHNICIAN,
    CONNECTED_NOT_SHARING_SCREEN,
    CONNECTED_SHARING_SCREEN,
    CONNECTION_LOST,
    CONNECTION_ERROR,
}

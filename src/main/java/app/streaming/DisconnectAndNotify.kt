/*
 * Disconnects streaming and, if the session is down, queues a reset of the attempt count and
 * reconnects the WAMP handler. It then signals audio or mic events by connection state, marks the
 * session disconnected and shows a message.
 */
package app.streaming

import connection.ConnectionState

class DisconnectAndNotify(
    private val owner: StreamingViewModel,
) {
    suspend operator fun invoke() {
        owner.streamingHandler.disconnect()
        if (!owner.streamingSession.isConnected) {
            owner.wampHandler.enqueue { owner.wampHandler.resetAttempts() }
            owner.wampHandler.connect()
        }
        // isConnected is read again after the reconnect attempt, so this branch follows the state
        // at this point.
        if (owner.streamingSession.isConnected) {
            owner.audioEvents.emit(Unit)
        } else {
            owner.micEvents.emit(Unit)
        }
        owner.streamingSession.setState(ConnectionState.DISCONNECTED)
        owner.snackbarManager.showMessage(titleRes = 2131821003, messageRes = 2131821004)
    }
}

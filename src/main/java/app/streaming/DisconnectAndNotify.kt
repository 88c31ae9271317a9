package app.streaming

import callbacks.ClickHandler
import connection.ConnectionStatus

class DisconnectAndNotify(
    private val owner: StreamingViewModel,
) {
    suspend operator fun invoke() {
        owner.streamingHandler.prepare()
        if (!owner.streamingSession.isConnected) {
            owner.wampHandler.enqueue(ClickHandler(owner.wampHandler, 8))
            owner.wampHandler.connect()
        }
        if (owner.streamingSession.isConnected) {
            owner.audioEvents.emit(Unit)
        } else {
            owner.micEvents.emit(Unit)
        }
        owner.streamingSession.setState(ConnectionStatus.DISCONNECTED)
        owner.snackbarManager.showMessage(title = 2131821003, message = 2131821004,)
    }
}

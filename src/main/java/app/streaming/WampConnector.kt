/*
 * Registers the pairing code and, on success, opens a streaming WAMP connection with the returned
 * credentials, setting the session state to CONNECTING first. A failed or empty registration is
 * reported as a connection error. Missing credentials or session key, or a result code of
 * UNINSTALL, set isCodeTooLong and the CONNECTION_ERROR state instead of connecting.
 */
package app.streaming

import android.util.Log
import com.solvira.wamp.model.WampConnectionType
import com.solvira.wamp.model.WampCredentials
import connection.ConnectionState

internal class WampConnector(private val controller: StreamingViewModel) {

    suspend fun run() {
        val controller = controller
        controller.streamingSession.setState(ConnectionState.CONNECTING)
        val result = controller.registrationUseCase.register(controller.pairingCodeView2.value)

        val data = result.getOrNull()
        // Both a failed Result and a successful one holding null end here.
        if (!result.isSuccess || data == null) {
            controller.reportConnectionError("Registration failed.")
            return
        }

        val credentials = data.credentials
        if (credentials == null || data.sessionKey == null || data.resultCode == "UNINSTALL") {
            Log.e("STREAMING", "Invalid streaming code.")
            controller.isCodeTooLong.value = true
            controller.streamingSession.setState(ConnectionState.CONNECTION_ERROR)
            return
        }

        controller.streamingSession.setState(ConnectionState.CONNECTING)
        val wampCredentials = WampCredentials(
            credentials.url,
            credentials.domain,
            credentials.realm,
            credentials.password,
            data.sessionKey,
            WampConnectionType.STREAMING,
        )
        controller.wampHandler.connect(wampCredentials)
    }
}

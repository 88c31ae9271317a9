/*
 * Receives NCStreamer status callbacks, keeps the latest status code and maps it onto the shared
 * ConnectionStatusHolder state. A screen-sharing permission request becomes a MediaProjection
 * capture intent, published through a StateFlow for the UI to launch. disconnect sets its flag
 * first, so a following 0 or 7 status reads as DISCONNECTED instead of CONNECTION_LOST.
 */
package streaming

import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.util.Log
import android.app.Application
import com.obsaro.mstreamerlib.NCStreamer
import connection.ConnectionStatusHolder
import kotlinx.coroutines.flow.MutableStateFlow
import connection.ConnectionState

class StreamingHandler(
    val context: Application,
    private val stateController: ConnectionStatusHolder,
    private val projectionManager: MediaProjectionManager,
) : NCStreamer.Callback {
    private val statusCode = MutableStateFlow(0)
    /**
     * Codes 0 and 7 count as not connected, so the initial value 0 reads as false.
     */
    val isConnected: Boolean get() = statusCode.value !in listOf(0, 7)

    private val captureIntent = MutableStateFlow<Intent?>(null)
    val captureIntentState = captureIntent

    private var stopRequested = false

    override fun statusChanged(status: Int, statusMsg: String?) {
        statusCode.value = status
        Log.i("STREAMING_HANDLER", "Connection details: $statusMsg\n\tCode: $status")

        stateController.apply {
            when (status) {
                0, 7 -> setState(if (stopRequested) ConnectionState.DISCONNECTED else ConnectionState.CONNECTION_LOST)
                6 -> {
                    NCStreamer.startScreenSharing()
                    // Keeps CONNECTED_SHARING_SCREEN if it is already set, so a repeated status 6
                    // does not downgrade it.
                    if (state.value != ConnectionState.CONNECTED_SHARING_SCREEN) setState(ConnectionState.CONNECTED_NOT_SHARING_SCREEN)
                }
            }
        }
    }

    override fun accessForMicrophoneWanted() {}

    override fun accessForScreenSharingWanted() {
        // Only the first request builds an intent, because this class never clears the flag.
        if (screenCaptureRequested) return

        val intent = projectionManager.createScreenCaptureIntent()
        captureIntent.value = intent

        screenCaptureRequested = true
    }

    private var screenCaptureRequested = false

    fun disconnect() {
        stopRequested = true
        if (isConnected) {
            Log.i("STREAMING_HANDLER", "Disconnected from streaming.")
            NCStreamer.stop()
            // Set locally so isConnected turns false without waiting for a callback.
            statusCode.value = 0
        } else {
            Log.i("STREAMING_HANDLER", "Streaming is not connected.")
        }
    }
}

package app.streaming

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.datastore.PreferencesRepository
import app.device.dashboard.DashboardCallbackAdapter
import app.rpc.WampClient
import app.ui.snackbar.SnackbarManager
import com.obsaro.mstreamerlib.NCStreamer
import connection.ConnectionState
import connection.ConnectionStatusHolder
import cyvonia.register.CyvoNiaRepository
import featureflag.CheckFeatureFlagUseCase
import io.crossbar.autobahn.wamp.types.Registration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import streaming.StreamingHandler

/**
 * The screen-sharing session: registers the pairing code with the portal, joins the WAMP router, answers the
 * technician's invocation and drives the streamer. Its [streamingSession] holds the connection state.
 */
class StreamingViewModel(
    val preferencesRepository: PreferencesRepository,
    val registrationUseCase: CyvoNiaRepository,
    val featureFlagUseCase: CheckFeatureFlagUseCase,
    @JvmField val streamingSession: ConnectionStatusHolder,
    val wampHandler: WampClient,
    val streamingHandler: StreamingHandler,
    application: Application,
    val snackbarManager: SnackbarManager,
    val coroutineDispatcher: CoroutineDispatcher,
) : ViewModel() {

    val applicationContext: Context = application

    // The pairing code as typed
    val pairingCodeView2 = MutableStateFlow("")

    // Set when the portal refused the code
    val isCodeTooLong = MutableStateFlow(false)

    // Feature flags: mic and audio, remote control
    val isPaused = MutableStateFlow(false)
    val isReady = MutableStateFlow(false)

    // Remote control: the device is a managed profile, or it is ready for the accessibility check
    val pairingCodeState = MutableSharedFlow<Boolean>()
    val isReadyFlag = MutableSharedFlow<Boolean>()
    val isPromptVisible = MutableStateFlow(false)

    // The technician's hand-shake arrived
    @JvmField
    val isDismissed = MutableStateFlow(false)

    // The connection was lost
    val isConnecting = MutableStateFlow(false)
    val isConnectDialogVisible = isConnecting

    // The screen-capture intent the streamer asks for
    val errorMessage = MutableStateFlow<Intent?>(null)

    // The screen-capture consent result
    val isStreaming = MutableStateFlow(false)

    // Audio enabled, remote control on
    val isMuted = MutableStateFlow(false)
    val isSpeakerOn = MutableStateFlow(false)

    // The session was started outside the Share my screen feature (invocation data given)
    @JvmField
    var codeValidFlag = false
    val isSharing: Boolean get() = codeValidFlag

    var isDenied = false

    val isSubmitting = MutableStateFlow(false)

    // True when the code can be submitted: 10 characters and no connection under way
    val isCodeValid: Flow<Any?> = MappingFlow(pairingCodeView2, this, 0)

    // True on a connection error other than a refused code
    val submitState: Flow<Any?> = MappingFlow(streamingSession.state, this, 1)

    val audioEvents = MutableSharedFlow<Unit>()
    val micEvents = MutableSharedFlow<Unit>()
    val levelEvents = MutableSharedFlow<Unit>()
    val volumeEvents = MutableSharedFlow<Unit>()

    init {
        viewModelScope.launch { MicAudioCollector(this@StreamingViewModel).run() }
        viewModelScope.launch { RemoteControlCollector(this@StreamingViewModel).run() }
        viewModelScope.launch { ObserveConnectionState(this@StreamingViewModel)() }
        viewModelScope.launch { ObserveNetworkFlow(this@StreamingViewModel)() }
        viewModelScope.launch { ObserveStatusFlow(this@StreamingViewModel)() }
        viewModelScope.launch { ObserveSettingsFlow(this@StreamingViewModel)() }
        viewModelScope.launch { ObserveErrorFlow(this@StreamingViewModel)() }
        viewModelScope.launch { ObserveMainFlow(this@StreamingViewModel)() }
    }

    fun onCodeChanged(code: String) {
        pairingCodeView2.value = code
        isCodeTooLong.value = false
    }

    /** Registers the pairing code with the portal and joins the WAMP router it names. */
    fun connect() {
        viewModelScope.launch(coroutineDispatcher) { WampConnector(this@StreamingViewModel).run() }
    }

    /** Starts the session of an invocation given from outside (the portal link or the MDM session). */
    fun startSession(invocationData: JSONObject?, externalSession: Boolean) {
        viewModelScope.launch { ConnectionInfoHandler(this@StreamingViewModel, invocationData, externalSession, null).invoke(this, null) }
    }

    fun setStreamingActive(active: Boolean) {
        isSpeakerOn.value = active
    }

    fun setAudioEnabled(enabled: Boolean) {
        viewModelScope.launch { PublishFlagEmitter(this@StreamingViewModel, enabled)() }
    }

    /** The mic-and-audio option: turning it on needs RECORD_AUDIO, which [volumeEvents] asks for when it is missing. */
    fun onAudioOptionChanged(enabled: Boolean) {
        if (enabled && applicationContext.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            viewModelScope.launch { RetryFlowEmitter(this@StreamingViewModel)() }
        } else {
            setAudioEnabled(enabled)
        }
    }

    fun stopStreaming() {
        viewModelScope.launch { DisconnectAndNotify(this@StreamingViewModel)() }
    }

    /** The user lets the technician in: the streamer connects with the technician's invocation data. */
    fun connectStreamer() {
        isDismissed.value = false
        val invocationObject = streamingSession.invocationData
        if (invocationObject != null) {
            Log.i("STREAMING_HANDLER", "Connecting with invocation object.")
            NCStreamer.startConnection(streamingHandler.context, invocationObject, streamingHandler)
        } else {
            // No invocation object to connect with
            streamingSession.setState(ConnectionState.CONNECTION_ERROR)
            stopStreaming()
        }
    }

    /** The user turns the technician away: a session still waiting for the technician is stopped. */
    fun denyStreaming() {
        isDenied = true
        isDismissed.value = false
        if (streamingSession.state.value == ConnectionState.CONNECTING_WAITING_FOR_TECHNICIAN) {
            stopStreaming()
        }
        snackbarManager.show(2131820986, 2131820985)
    }

    /** The screen-capture consent's answer: granted, the streamer shares the screen; refused, the session stops. */
    fun onScreenCaptureResult(resultCode: Int, data: Intent?) {
        errorMessage.value = null
        isStreaming.value = resultCode == Activity.RESULT_OK
        if (resultCode != Activity.RESULT_OK) {
            Log.i("STREAMING", "Screen sharing not granted.")
            streamingSession.setState(ConnectionState.CONNECTION_ERROR)
            stopStreaming()
        } else if (streamingSession.state.value != ConnectionState.CONNECTION_LOST) {
            // A grant that arrives after the connection was lost is ignored.
            Log.i("STREAMING", "Screen sharing granted.")
            NCStreamer.screenSharingAccessGranted(data)
            streamingSession.setState(ConnectionState.CONNECTED_SHARING_SCREEN)
        }
    }

    fun reportConnectionError(message: String) {
        Log.e("STREAMING", message)
        streamingSession.setState(ConnectionState.CONNECTION_ERROR)
    }

    fun handleError(message: String) = reportConnectionError(message)

    fun onWampReceiveResult(registration: Registration) {
        WampClient.log("Registered for streaming: ${registration.procedure}")
        Log.i("STREAMING", "Streaming register result succeeded. Technician can now connect.")
        streamingSession.setState(ConnectionState.CONNECTING_WAITING_FOR_TECHNICIAN)
    }

    fun onWampReceiveError(error: Throwable) {
        reportConnectionError("Failed to register.")
    }

    /** The technician's invocation: its hand-shake answer, READY once the session data is complete. */
    fun onWampReceiveAnswer(args: List<Any?>, kwargs: Map<String, Any>): Any? =
        DashboardCallbackAdapter(2, this).invoke(args, kwargs)
}

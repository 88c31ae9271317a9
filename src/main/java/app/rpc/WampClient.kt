package app.rpc

import android.util.Log
import com.solvira.wamp.model.WampCredentials
import io.crossbar.autobahn.wamp.Client
import io.crossbar.autobahn.wamp.Session
import io.crossbar.autobahn.wamp.auth.ChallengeResponseAuth
import io.crossbar.autobahn.wamp.interfaces.TriFunction
import io.crossbar.autobahn.wamp.transports.AndroidWebSocket
import io.crossbar.autobahn.wamp.types.InvocationDetails
import io.crossbar.autobahn.wamp.types.Registration
import io.crossbar.autobahn.wamp.types.RegisterOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * WAMP client of the screen-sharing session: joins the router with the registration credentials, retries every
 * 5 seconds (3 attempts) until the session joins, and registers the procedure the technician invokes.
 */
class WampClient(private val scope: CoroutineScope) {

    class Registry {
        val registrations = HashMap<String, Registration>()
    }

    var session: Session? = null
    val registry = Registry()
    val connectionStatus = MutableStateFlow(WampErrorState.DISCONNECTED)
    val statusFlow: StateFlow<WampErrorState> = connectionStatus

    /** True while the session is joined, so that procedures can be registered. */
    val settingsHolder: StateFlow<Boolean> =
        connectionStatus.map { it == WampErrorState.CONNECTED }.stateIn(scope, SharingStarted.Eagerly, false)

    var reconnectAttempts = 0
    private var connectJob: Job? = null
    private var credentials: WampCredentials? = null
    private val pending = ArrayDeque<() -> Unit>()

    companion object {
        private const val TAG = "WAMP"

        fun log(message: String) {
            Log.i(TAG, message)
        }

        fun logError(message: String) {
            Log.e(TAG, message)
        }
    }

    fun setState(state: WampErrorState) {
        connectionStatus.value = state
        if (state == WampErrorState.CONNECTED) {
            while (pending.isNotEmpty()) pending.removeFirst().invoke()
        }
    }

    /** Connects with [credentials] and keeps retrying until the session joins. */
    fun connect(credentials: WampCredentials) {
        this.credentials = credentials
        open(credentials)
        if (connectJob == null) {
            connectJob = scope.launch {
                while (isActive) {
                    delay(5000L)
                    if (connectionStatus.value == WampErrorState.CONNECTED) continue
                    if (reconnectAttempts == 3) {
                        log("Exceeded 3 reconnection attempts. Stopping reconnection attempts.")
                        connectionStatus.value = WampErrorState.CONNECTION_FAILURE
                        stopConnectJob()
                    } else {
                        open(credentials)
                    }
                }
            }
        }
    }

    /** Connects again with the last credentials, if any. */
    fun connect() {
        credentials?.let { connect(it) }
    }

    private fun open(credentials: WampCredentials) {
        reconnectAttempts++
        val session = Session()
        session.addOnConnectListener(SessionConnectListener(this))
        session.addOnJoinListener(SessionJoinListener(this))
        session.addOnLeaveListener(SessionLeaveListener(this))
        session.addOnDisconnectListener(SessionDisconnectListener(this))
        this.session = session
        val auth = ChallengeResponseAuth(credentials.getAuthId(credentials.sessionKey), credentials.secret)
        log("Connecting to ${credentials.url}, realm ${credentials.realm}")
        // The WebSocket transport the library picks on Android, named here so that it does not depend on the JVM vendor.
        val client = Client(AndroidWebSocket(credentials.url))
        client.add(session, credentials.realm, listOf(auth))
        client.connect().whenComplete { _, error ->
            if (error != null) logError("Connection failed: ${error.message}")
        }
    }

    /** Runs [action] once the session is joined (at once when it already is). */
    fun enqueue(action: () -> Unit) {
        if (connectionStatus.value == WampErrorState.CONNECTED) action() else pending.addLast(action)
    }

    /**
     * Registers the streaming procedure of this device. Each invocation's arguments and keyword arguments go to
     * [onEvent], and its return value is the answer; the registration goes to [onResult], a failure to [onError].
     */
    fun onRpcConsumer(
        procedure: MatchPolicy,
        onResult: (Registration) -> Unit,
        onError: (Throwable) -> Unit,
        onEvent: (List<Any?>, Map<String, Any>) -> Any?,
    ) {
        val session = session ?: return
        val uri = credentials?.sessionKey ?: return
        log("RPC register for streaming with credentials: $uri")
        session.register(
            uri,
            TriFunction<List<Any>?, Map<String, Any>?, InvocationDetails, Any?> { args, kwargs, _ ->
                onEvent(args ?: emptyList(), kwargs ?: emptyMap())
            },
            RegisterOptions(procedure.value, null),
        ).whenComplete { registration, error ->
            if (error != null) {
                logError("RPC register failed: ${error.message}")
                onError(error)
            } else {
                registry.registrations["streaming"] = registration
                onResult(registration)
            }
        }
    }

    fun resetAttempts() {
        reconnectAttempts = 0
    }

    fun stopConnectJob() {
        connectJob?.cancel()
        connectJob = null
    }

    /** Drops the registrations and the session after a leave. */
    fun cleanup() {
        registry.registrations.values.forEach { if (it.isActive) it.unregister() }
        registry.registrations.clear()
        pending.clear()
        session = null
    }

    /** Leaves the session and stops retrying. */
    fun disconnect() {
        stopConnectJob()
        session?.takeIf { it.isConnected }?.leave()
        credentials = null
    }
}

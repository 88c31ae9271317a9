package connection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject

/**
 * The screen-sharing session: its [state], whether a new pairing code can be submitted ([isReady]) and the
 * technician's invocation data once it arrives.
 */
class ConnectionStatusHolder {
    private val stateFlow = MutableStateFlow(ConnectionState.DISCONNECTED)
    val state: StateFlow<ConnectionState> = stateFlow
    val flow: Flow<ConnectionState> = stateFlow

    private val readyFlow = MutableStateFlow(true)
    /** True while no connection is being made or held. */
    val isReady: StateFlow<Boolean> = readyFlow

    /** The technician's invocation, which the streamer connects with. */
    @JvmField
    var invocationData: JSONObject? = null

    val isConnected: Boolean
        get() = state.value in connectedStates

    fun setState(state: ConnectionState) {
        stateFlow.value = state
        readyFlow.value = state !in busyStates
        if (state == ConnectionState.DISCONNECTED) invocationData = null
    }

    private companion object {
        val connectedStates = setOf(
            ConnectionState.CONNECTING_WAITING_FOR_TECHNICIAN,
            ConnectionState.CONNECTED_NOT_SHARING_SCREEN,
            ConnectionState.CONNECTED_SHARING_SCREEN,
        )
        val busyStates = connectedStates + ConnectionState.CONNECTING
    }
}

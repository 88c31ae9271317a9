/*
 * Routes values from several flows into a StreamingViewModel, choosing the action by the integer
 * kind fixed at construction. Each branch casts the value to the type its source flow must carry,
 * so pairing a kind with a flow of another type throws ClassCastException. Kinds 0 and 1 forward
 * feature-flag booleans, and kind 1 also starts the profile-owner check. The other kinds react to
 * connection states, WAMP errors, error intents and snackbar triggers.
 */
package app.streaming

import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.rpc.MatchPolicy
import app.rpc.WampErrorState
import connection.ConnectionState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class ConnectionCollector(
    private val controller: StreamingViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val controller = controller
        when (kind) {
            0 -> controller.isPaused.emit(value as Boolean)
            1 -> handleFlag(value as Boolean)
            // Only CONNECTION_LOST acts: it clears isDismissed and marks the view model as
            // connecting again.
            2 -> if (value as ConnectionState == ConnectionState.CONNECTION_LOST) {
                controller.isDismissed.value = false
                controller.isConnecting.value = true
            }
            3 -> controller.errorMessage.value = value as Intent?
            4 -> if (value as WampErrorState == WampErrorState.CONNECTION_FAILURE) {
                controller.reportConnectionError("Failed to connect with WAMP.")
            }
            // Registers the prefix-matched RPC consumer only for true, and only while no screen
            // share is active by either isSharing or the session state.
            5 -> if (value as Boolean &&
                !controller.isSharing &&
                controller.streamingSession.state.value != ConnectionState.CONNECTED_SHARING_SCREEN
            ) {
                controller
                    .wampHandler
                    .onRpcConsumer(
                        procedure = MatchPolicy.PREFIX,
                        onResult = controller::onWampReceiveResult,
                        onError = controller::onWampReceiveError,
                        onEvent = controller::onWampReceiveAnswer,
                    )
            }
            6 -> if (value as Boolean) {
                controller.snackbarManager.show(messageRes = 2131821013)
            }
            7 -> if (value as Boolean) {
                controller.snackbarManager.show(2131820990, 2131820991)
            }
            else -> if (value as ConnectionState == ConnectionState.CONNECTION_LOST) {
                controller.isConnecting.value = true
            }
        }
    }

    private suspend fun handleFlag(flag: Boolean) {
        controller.isReady.emit(flag)
        // The check runs in its own viewModelScope coroutine, so emit returns without waiting;
        // false only publishes isReady.
        if (flag) controller.viewModelScope.launch { ProfileOwnerChecker(controller).run() }
    }
}

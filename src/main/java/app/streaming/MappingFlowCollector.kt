/*
 * Turns values from one of two flows into booleans before passing them on, with the mapping chosen
 * by index.
 */
package app.streaming

import kotlinx.coroutines.flow.FlowCollector
import connection.ConnectionState
import formatting.normalizeCode
import validation.codePattern

class MappingFlowCollector(
    private val delegate: FlowCollector<Any?>,
    private val owner: StreamingViewModel,
    private val index: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (index) {
            0 -> {
                // For index 0, the result is true only when the normalized code is exactly 10
                // characters and the session is ready; a 10-character code while not ready gives
                // false.
                val s = value as String
                val pattern = codePattern
                delegate.emit(normalizeCode(s, null).length == 10 && owner.streamingSession.isReady.value,)
            }
            else -> {
                // For any other index, the flag is true only for CONNECTION_ERROR while the code
                // is not too long, and it is stored in isSubmitting before being emitted.
                val flag = value == ConnectionState.CONNECTION_ERROR && !owner.isCodeTooLong.value
                owner.isSubmitting.value = flag
                delegate.emit(flag)
            }
        }
    }
}

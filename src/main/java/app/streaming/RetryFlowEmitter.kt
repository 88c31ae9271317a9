/*
 * Emits a signal on the view model's volume event stream when invoked.
 */
package app.streaming

class RetryFlowEmitter(
    private val owner: StreamingViewModel,
) {
    suspend operator fun invoke() {
        owner.volumeEvents.emit(Unit)
    }
}

/*
 * Collects the capture intent state into a ConnectionCollector tagged with index 3.
 */
package app.streaming

class ObserveNetworkFlow(
    private val owner: StreamingViewModel,
) {
    suspend operator fun invoke() {
        owner.streamingHandler.captureIntentState.collect(ConnectionCollector(owner, 3))
    }
}

/*
 * Collects the session's state flow into a ConnectionCollector tagged with index 2.
 */
package app.streaming

class ObserveConnectionState(
    private val owner: StreamingViewModel,
) {
    suspend operator fun invoke() {
        owner.streamingSession.flow.collect(ConnectionCollector(owner, 2))
    }
}

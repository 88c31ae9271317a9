package app.streaming

class ObserveNetworkFlow(
    private val owner: StreamingViewModel,
) {
    suspend operator fun invoke() {
        owner.streamingHandler.networkFlow.collect(ConnectionCollector(owner, 3))
    }
}

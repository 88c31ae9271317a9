/*
 * Collects the WAMP status flow into a ConnectionCollector tagged with index 4.
 */
package app.streaming

class ObserveStatusFlow(
    private val owner: StreamingViewModel,
) {
    suspend operator fun invoke() {
        owner.wampHandler.statusFlow.collect(ConnectionCollector(owner, 4))
    }
}

/*
 * Collects submitState into a ConnectionCollector tagged with index 6.
 */
package app.streaming

class ObserveErrorFlow(
    private val owner: StreamingViewModel,
) {
    suspend operator fun invoke() {
        owner.submitState.collect(ConnectionCollector(owner, 6))
    }
}

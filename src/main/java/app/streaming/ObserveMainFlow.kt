/*
 * Collects isCodeTooLong into a ConnectionCollector tagged with index 7.
 */
package app.streaming

class ObserveMainFlow(
    private val owner: StreamingViewModel,
) {
    suspend operator fun invoke() {
        owner.isCodeTooLong.collect(ConnectionCollector(owner, 7))
    }
}

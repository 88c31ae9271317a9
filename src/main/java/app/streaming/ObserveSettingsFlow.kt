/*
 * Collects the WAMP settings holder into a ConnectionCollector tagged with index 5.
 */
package app.streaming

class ObserveSettingsFlow(
    private val owner: StreamingViewModel,
) {
    suspend operator fun invoke() {
        owner.wampHandler.settingsHolder.collect(ConnectionCollector(owner, 5))
    }
}

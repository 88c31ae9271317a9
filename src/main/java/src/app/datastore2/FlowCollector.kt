package app.datastore2

/**
 * Ends only when the job running it is cancelled.
 */
class FlowCollector(
  val store: DataStore<*>,
) {
  // Collects the update notifications; this never completes normally.
  suspend fun run() {
    store.updateNotifications.collect(UpdateNotificationCollector)
  }
}

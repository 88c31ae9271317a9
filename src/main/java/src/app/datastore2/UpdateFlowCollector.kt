/*
 * Forwards the store's read flow into a producer scope while a separate job collects update
 * notifications.
 */
package app.datastore2

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class UpdateFlowCollector(
  val store: DataStore<Any?>,
) {
  suspend fun run(scope: ProducerScope<Any?>) {
    // Started lazily; the read flow's completion action (case 0) cancels it.
    val updateCollector = scope.launch(start = CoroutineStart.LAZY) {
      FlowCollector(store).run()
    }
    store.readFlow
      .onStart(StartCollectorAction(updateCollector))
      .onCompletion(LoadSnapshotContinuation(updateCollector, 0))
      .collect { scope.send(it) }
  }
}

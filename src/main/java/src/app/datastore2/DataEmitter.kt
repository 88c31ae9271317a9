/*
 * Emits a store's current value once, then forwards later values from its cache flow. The first
 * read runs on the coordinator's read context, and its result decides whether to emit it, throw,
 * or return before the cache is followed.
 */
package app.datastore2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.withContext

class DataEmitter(
  val store: DataStore<Any?>,
) {
  suspend fun emit(flow: FlowCollector<Any?>) {
    val result = withContext(store.coordinator.readContext(), InitialReadBlock(store))
    // Stop returns early, so the cache is then never followed.
    when (result) {
      is Success -> flow.emit(result.value)
      is InvalidState -> error(
        "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542",
      )
      is Failure -> throw result.cause
      is Stop -> return
      else -> Unit
    }
    // Afterwards follow the cached state for later changes.
    flow.emitAll(
      store.cache.flow
        .takeWhile(CacheStatePredicate(2))
        .dropWhile(InitialStatePredicate(result))
        .map { (it as Success).value },
    )
  }
}

package app.datastore2

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Completion action of a flow: case 0 cancels the given job, any other case raises the given flag.
 */
class LoadSnapshotContinuation(
  val target: Any?,
  val caseIndex: Int,
) : suspend (FlowCollector<Any?>, Throwable?) -> Unit {
  override suspend fun invoke(flow: FlowCollector<Any?>, cause: Throwable?) {
    when (caseIndex) {
      0 -> {
        // Case 0 receives the lazily started update-collector job, so update collection stops when
        // the read flow completes.
        val job = target as Job
        job.cancel()
      }

      else -> {
        // Any case other than 0 expects a BooleanRef target; another type throws
        // ClassCastException.
        val completed = target as Ref.BooleanRef
        completed.element = true
      }
    }
  }
}

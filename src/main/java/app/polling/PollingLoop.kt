package app.polling

import app.flow2.TaskLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Calls [onTick] every 5 seconds while the scope is active.
 */
internal class PollingLoop(
    private val onTick: TaskLambda,
) {
    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            onTick.invoke()
            delay(5000L)
        }
    }
}

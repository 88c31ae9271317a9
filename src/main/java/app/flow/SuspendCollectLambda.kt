/*
 * Suspend lambda that calls observeState on the captured holder and ignores the scope it is given.
 */
package app.flow

import kotlinx.coroutines.CoroutineScope
import user.update.ConnectionStateHolder

class SuspendCollectLambda(
    private val source: ConnectionStateHolder,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        source.observeState()
    }
}

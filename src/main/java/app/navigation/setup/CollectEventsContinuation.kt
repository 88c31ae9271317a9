/*
 * Suspends collecting connection session states, handing each to a kind-0 DashboardCollector until
 * the flow ends or the coroutine is cancelled.
 */
package app.navigation.setup

import kotlinx.coroutines.CoroutineScope

internal class CollectEventsContinuation(
    private val holder: NavigationHost,
) {
    public suspend fun invoke(scope: CoroutineScope): Unit = holder.connectionState.sessionState.collect(DashboardCollector(holder, 0))
}

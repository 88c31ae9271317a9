/*
 * Suspends collecting navigation events, handing each to a kind-1 DashboardCollector that
 * navigates to the emitted route.
 */
package app.navigation.setup

import kotlinx.coroutines.CoroutineScope

internal class CollectStateContinuation(
    private val holder: NavigationHost,
) {
    public suspend fun invoke(scope: CoroutineScope): Unit = holder.navigationEvents.collect(DashboardCollector(holder, 1))


}

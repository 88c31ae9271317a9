/*
 * Suspends collecting snackbar manager events, handing each to a kind-2 DashboardCollector, which
 * shows them as snackbars.
 */
package app.navigation.setup

import kotlinx.coroutines.CoroutineScope

internal class CollectNavigationContinuation(
    private val holder: NavigationHost,
) {
    public suspend fun invoke(scope: CoroutineScope): Unit = holder.snackbarManager.events.collect(DashboardCollector(holder, 2))
}

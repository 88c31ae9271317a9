/*
 * Suspends while app.navigation.loadRepositoryResource runs for the entry inside a new
 * coroutineScope.
 */
package app.navigation2

import kotlinx.coroutines.coroutineScope

internal suspend fun loadResourceCoroutine(entry: RememberedHolder) {
    coroutineScope {
        app.navigation.loadRepositoryResource(entry)
    }
}

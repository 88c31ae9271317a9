package ui.selection

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator

/**
 * Once the transition has settled, completes every visible entry and drops all cached
 * values except the one of the current entry.
 */
internal class PruneStaleEntries(
    private val selectionState: Transition<*>,
    private val selectionCache: MutableMap<Any, Any?>,
    private val selectedItemsFlow: State<*>,
    private val selectionHandler: ComposeNavigator,
) {
    fun run() {
        @Suppress("BooleanLiteralArgument")
        if (selectionState.currentState == selectionState.targetState) {
            (selectedItemsFlow.value as List<*>).forEach {
                selectionHandler.onTransitionComplete(it as NavBackStackEntry)
            }
            selectionCache.entries
                .filter { it.key != (selectionState.targetState as NavBackStackEntry).id }
                .forEach { selectionCache.remove(it.key) }
        }
    }
}

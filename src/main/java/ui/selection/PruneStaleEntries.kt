package ui.selection

import W.R0_2
import l2.l_2
import x.v0_2

/**
 * Once the transition has settled, completes every visible entry and drops all cached
 * values except the one of the current entry.
 */
internal class PruneStaleEntries(
    private val selectionState: v0_2,
    private val selectionCache: MutableMap<Any, Any?>,
    private val selectedItemsFlow: R0_2,
    private val selectionHandler: CredentialStore,
) {
    fun run() {
        @Suppress("BooleanLiteralArgument")
        if (selectionState.a.A0() == selectionState.d.value) {
            (selectedItemsFlow.value as List<*>).forEach {
                selectionHandler.state().b(it as l_2)
            }
            selectionCache.entries
                .filter { it.key != (selectionState.d.value as l_2).u }
                .forEach { selectionCache.remove(it.key) }
        }
    }
}

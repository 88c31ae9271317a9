package ui.selection

import W.R0_2
import W.W_2
import l2.l_2
import animation.A_2
import animation.B_2
import animation.M_2
import animation.c_2
import animation.j
import animation.q_2

/**
 * Maps a single list item transition into a [q_2] and keeps the per-entry values
 * in the selection cache up to date.
 */
internal class ItemStateMapper(
    private val selectionCache: MutableMap<Any, Any?>,
    private val config: CredentialStore,
    private val selectedCheck: (j) -> A_2,
    private val alphaProvider: (j) -> B_2,
    private val sizeProvider: (j) -> M_2,
    private val selectedItemsFlow: R0_2,
    private val isPinned: W_2,
) : (j) -> q_2 {

    @Suppress("BooleanLiteralArgument")
    override fun invoke(transition: j): q_2 {
        if (transition.a() in (selectedItemsFlow.value as List<*>)) {
            val navEntry = transition.a() as l_2
            var alphaValue = (selectionCache[navEntry.u] as Float?) ?: run {
                val previousNavEntry = transition.a() as l_2
                selectionCache[previousNavEntry.u] = 0f
                0f
            }
            if ((transition.c() as l_2).u != (transition.a() as l_2).u) {
                alphaValue += if ((config.isPop.value as Boolean) || (isPinned.value as Boolean)) (-1f) else 1f
            }
            val nextNavEntry = transition.c() as l_2
            selectionCache[nextNavEntry.u] = alphaValue
            return q_2(
                selectedCheck(transition),
                alphaProvider(transition),
                alphaValue,
                sizeProvider(transition),
            )
        } else {
            return q_2(
                A_2.b,
                B_2.b,
                0.0f,
                M_2(true, c_2.p),
            )
        }
    }
}

package ui.selection

import A.u0_2
import kotlinx.coroutines.CoroutineScope
import l2.l_2
import x.S_2
import x.W_2
import x.d_2
import x.e0_2
import x.v0_2

/**
 * Brings the selection transition to [item]. If [item] is not the current state, the transition is
 * run towards it; otherwise the remaining fraction is animated back to zero.
 */
internal class SelectionAnimationSync(
    private val selectionState: e0_2,
    private val item: l_2,
    private val animationState: v0_2,
) {
    suspend fun run(scope: CoroutineScope) {
        val isFirst = selectionState.r.value != item
        val selectionTransition = selectionState.t
        if (isFirst) {
            // Nothing to run without a transition
            if (selectionTransition != null) {
                S_2.a(
                    selectionState.z,
                    W_2(item, null, selectionState, selectionTransition, null),
                )
            }
        } else {
            val transitionDuration = (animationState.l.value as Number).toLong() / 1_000_000
            val selectionAnimation = selectionState.w
            d_2.e(
                selectionAnimation.e(),
                0f,
                d_2.r((selectionAnimation.e() * transitionDuration).toInt()),
                u0_2(scope, selectionState, item, 7),
            )
        }
    }
}

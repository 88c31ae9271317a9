/*
 * Content for a constraint layout with a main element and an optional clickable indicator. invoke
 * marks state, creates two references from the layout scope, and places AvatarOrPlaceholder using
 * margins taken from the current spacing and sizeValue. When showIndicator is true, it also places
 * ActionRowWithIcon in the bottom-end corner through ConstrainZeroLambda. The constraint block and
 * the click block are stored in the composer and rebuilt only when their inputs change; if the
 * scope's b value differs after emitting, toggleAction goes to W.d_2.h.
 */
package app.ui.compose

import app.compose.helpers.ActionRowWithIcon
import app.compose.helpers.AvatarOrPlaceholder
import app.theme.currentSpacing

class ToggleContentLambda(
    val state: W.W_2<Unit>,
    val constraintScope: j1.h_2,
    val toggleAction: ToggleStateAction,
    val sizeValue: Float,
    val enabled: Boolean,
    val borderWidth: Float,
    val color: Any?,
    val changed: Int,
    val showIndicator: Boolean,
    val changedFlags: Int,
    val scope: W.l_2,
    val onClick: () -> Unit
) : (W.l_2, Int) -> Unit {

    override fun invoke(composer: W.l_2, changedParam: Int) {
        // Skip when nothing changed and the composer allows skipping.
        if ((changedParam and 11) == 2) {
            val mComposer = composer as W.p_2
            if (mComposer.z()) {
                mComposer.N()
                return
            }
        }

        state.value = Unit
        val layoutScope = constraintScope
        // b is recorded before e() so that the end of invoke can tell whether building the content
        // changed it.
        val helpersHashCode = layoutScope.b
        layoutScope.e()
        val refsOwner = layoutScope.d().q as j1.h_2
        val contentRef = refsOwner.c()
        val indicatorRef = refsOwner.c()
        val horizontalMargin = currentSpacing(composer).horizontal
        // Half of sizeValue, e.g. 48 gives 24; when enabled, the top margin reuses it, otherwise
        // it comes from vertical spacing.
        val bottomMargin = sizeValue / 2
        val composerImpl = composer as W.p_2
        // Each keyed U call here is closed by a following q(false); the pairs nest around the
        // cached regions.
        composerImpl.U(563002691)
        val topMargin: Float
        if (enabled) {
            topMargin = bottomMargin
        } else {
            topMargin = currentSpacing(composerImpl).vertical
        }
        composerImpl.q(false)
        val modifier = i0.o_2.a
        composerImpl.U(563002877)
        // A change to any margin, or an empty slot, builds a new ConstrainMarginsLambda; otherwise
        // the block stored by d0 earlier is reused.
        val marginsChanged = composerImpl.c(horizontalMargin) or composerImpl.c(topMargin) or composerImpl.c(bottomMargin)
        var constrainBlock = composerImpl.I()
        val empty = W.k_2.a
        if (marginsChanged || constrainBlock === empty) {
            constrainBlock = ConstrainMarginsLambda(horizontalMargin, topMargin, bottomMargin)
            composerImpl.d0(constrainBlock)
        }
        @Suppress("UNCHECKED_CAST")
        val marginsBlock = constrainBlock as (j1.b_2) -> Unit
        composerImpl.q(false)
        val contentModifier = j1.h_2.b(modifier, contentRef, marginsBlock)
        // Keeps bits 1 to 3 of changed and sets 512, e.g. changed 7 gives 6 or 512 = 518.
        val flags = changed and 14 or 512
        AvatarOrPlaceholder(borderWidth, contentModifier, color, composerImpl, flags)
        composerImpl.U(279765790)
        if (showIndicator) {
            val indicatorModifier = j1.h_2.b(modifier, indicatorRef, ConstrainZeroLambda.instance)
            composerImpl.U(563003460)
            // For example, changedFlags 0x100000 always rebuilds through the second test, while
            // changedFlags 0 gives 0x180000 after the xor, which exceeds 1048576, so h(onClick)
            // decides.
            val clickChanged = ((changedFlags and 0x380000) xor 0x180000) > 1048576 && (scope as W.p_2).h(onClick) ||
                (changedFlags and 0x180000) == 1048576
            var clickAction = composerImpl.I()
            if (clickChanged || clickAction === empty) {
                // Kind 2 calls onClick only if it is non-null and returns Unit.
                clickAction = UnitBlockAction(2, onClick)
                composerImpl.d0(clickAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onIndicatorClick = clickAction as () -> Unit
            composerImpl.q(false)
            ActionRowWithIcon(0, onIndicatorClick, composerImpl, indicatorModifier)
        }
        composerImpl.q(false)
        // toggleAction runs through W.d_2.h only when b changed during this call.
        if (layoutScope.b != helpersHashCode) {
            W.d_2.h(toggleAction, composerImpl)
        }
    }
}

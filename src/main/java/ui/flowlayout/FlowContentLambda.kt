/*
 * Wraps a call to one of two layouts, a collapsible flow row or a chip list, as a composable
 * lambda that can be passed around and invoked later. Each secondary constructor fixes the variant
 * and stores its arguments in shared slots. Invoke casts those slots back and forwards them along
 * with the stored flags.
 */
package ui.flowlayout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import app.device.dashboard.FunctionReferenceAdapter
import ui.chips.ChipList
import ui.chips.CollapsibleFlowRow

/**
 * The primary constructor is private, so variant is set only through the two secondary
 * constructors below. That keeps each slot's runtime type matching the casts in invoke.
 */
class FlowContentLambda private constructor(
    // 0 renders CollapsibleFlowRow, 1 renders ChipList.
    val variant: Int,
    val topSpacing: Float,
    val bottomSpacing: Float,
    val items: Any,
    val itemContent: Function<*>,
    val fixedModifier: Function<*>,
    val allowEmptyItems: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * Builds variant 1, for ChipList, storing the item list in items, the item renderer in
     * itemContent and the () -> Unit in fixedModifier.
     */
    constructor(
        topSpacing: Float,
        bottomSpacing: Float,
        items: List<*>,
        itemContent: FunctionReferenceAdapter,
        fixedModifier: () -> Unit,
        allowEmptyItems: Int
    ) : this(1, topSpacing, bottomSpacing, items, itemContent, fixedModifier, allowEmptyItems)

    /**
     * Builds variant 0. The modifier is stored in items, the line callback in itemContent and the
     * content lambda in fixedModifier.
     */
    constructor(
        modifier: Modifier,
        topSpacing: Float,
        bottomSpacing: Float,
        onLineLaidOut: (Int, Boolean) -> Unit,
        content: ComposableLambda,
        allowEmptyItems: Int
    ) : this(0, topSpacing, bottomSpacing, modifier, onLineLaidOut, content, allowEmptyItems)

    override fun invoke(composer: Composer, paramInt1: Int) {
        when (variant) {
            0 -> {
                // The stored flags, with bit 0 set and passed through updateChangedFlags, become
                // the changed argument of the called layout.
                val flags = updateChangedFlags(allowEmptyItems or 1)
                CollapsibleFlowRow(
                    this.items as Modifier,
                    this.topSpacing,
                    this.bottomSpacing,
                    this.itemContent as (Int, Boolean) -> Unit,
                    this.fixedModifier as ComposableLambda,
                    composer,
                    flags
                )
            }
            else -> {
                val flags = updateChangedFlags(allowEmptyItems or 1)
                ChipList(
                    this.topSpacing,
                    this.bottomSpacing,
                    this.items as List<*>,
                    this.itemContent as FunctionReferenceAdapter,
                    this.fixedModifier as () -> Unit,
                    composer,
                    flags
                )
            }
        }
    }
}

/*
 * Captures the arguments of one of two composables and re-runs it on invoke. The first constructor
 * sets id 0 for a call built around the dashboard state; the second sets id 1 for a form field
 * built from a modifier and four strings. Objects go into the five untyped slots, while the
 * Booleans, the count, the click callback and the flags go into typed fields. Each branch casts
 * the slots back in the order its constructor stored them.
 */
package app.mdm.dashboard

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import callbacks.ItemCallback
import com.google.common.util.concurrent.c_2
import components.FormComposables
import scaffold.ScaffoldController

/**
 * Restart lambda that re-invokes a composable with its captured arguments. The
 * [switchId] selects which composable runs.
 */
class PanelLambda : Function2<Composer, Int, Unit> {
    /**
     * Set to 0 by the first constructor and 1 by the second; invoke sends any value other than 0
     * to the form branch.
     */
    private val switchId: Int
    private val first: Any?
    private val second: Any?
    private val third: Any?
    private val count: Int
    /**
     * Holds the item callback for id 0 and the third text for id 1.
     */
    private val fourth: Any?
    private val enabled: Boolean
    private val visible: Boolean
    private val fifth: Any?
    private val selected: Boolean
    private val onClick: () -> Unit
    private val flags: Int

    constructor(
        state: DashboardState,
        scaffold: ScaffoldController,
        primaryAction: () -> Unit,
        count: Int,
        itemCallback: ItemCallback,
        enabled: Boolean,
        visible: Boolean,
        secondaryAction: () -> Unit,
        selected: Boolean,
        onClick: () -> Unit,
        flags: Int,
    ) {
        switchId = 0
        first = state
        second = scaffold
        third = primaryAction
        this.count = count
        fourth = itemCallback
        this.enabled = enabled
        this.visible = visible
        fifth = secondaryAction
        this.selected = selected
        this.onClick = onClick
        this.flags = flags
    }

    constructor(
        modifier: Modifier,
        firstText: String,
        secondText: String,
        enabled: Boolean,
        thirdText: String,
        fourthText: String,
        visible: Boolean,
        selected: Boolean,
        onClick: () -> Unit,
        count: Int,
        flags: Int,
    ) {
        switchId = 1
        first = modifier
        second = firstText
        third = secondText
        this.enabled = enabled
        fourth = thirdText
        fifth = fourthText
        this.visible = visible
        this.selected = selected
        this.onClick = onClick
        this.count = count
        this.flags = flags
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (switchId) {
            0 -> {
                // Bit 0 is set before updateChangedFlags; for example, flags of 2 become 3.
                val updatedFlags = updateChangedFlags(flags or 1)
                val primaryAction = third as () -> Unit
                val itemCallback = fourth as ItemCallback
                val secondaryAction = fifth as () -> Unit
                c_2.r(
                    first as DashboardState,
                    second as ScaffoldController,
                    primaryAction,
                    count,
                    itemCallback,
                    enabled,
                    visible,
                    secondaryAction,
                    selected,
                    onClick,
                    composer,
                    updatedFlags,
                )
            }
            else -> {
                // This branch runs count, not flags, through updateChangedFlags and passes flags
                // unchanged as the last argument; a count of 4 becomes 5 here.
                val updatedFlags = updateChangedFlags(count or 1)
                val secondText = third as String
                FormComposables.FormField(
                    first as Modifier,
                    second as String,
                    secondText,
                    enabled,
                    fourth as String,
                    fifth as String,
                    visible,
                    selected,
                    onClick,
                    composer,
                    updatedFlags,
                    flags,
                )
            }
        }
    }
}

/*
 * Holds the arguments of one of three composable calls so that the call can be repeated later as a
 * (composer, Int) function. Each constructor fixes `type` and puts its arguments into the same six
 * shared fields, though not always in the same field for the same role. invoke switches on `type`,
 * casts the fields back to the types that constructor took, and calls the matching composable with
 * the composer it receives.
 */
package app.ui.compose

import screens.ActionRenderer
import app.compose.common.ComposeUtils
import app.compose.helpers.DialogContainerWithSize
import app.device.DeviceDetails
import app.ui.compose4.NavRouteUtils

class ComposeDispatchLambda : (W.l_2, Int) -> Unit {
    val type: Int
    val any2: Any?
    val any1: Any?
    val flag1: Boolean
    val flag2: Boolean
    val any3: Any?
    val changed: Int

    /**
     * Sets type 1, which invoke routes to NavRouteUtils.DeviceScreen.
     */
    constructor(any2: y.D0_2, any1: DeviceDetails, flag1: Boolean, flag2: Boolean, any3: ActionRenderer, changed: Int) {
        type = 1
        this.any2 = any2
        this.any1 = any1
        this.flag1 = flag1
        this.flag2 = flag2
        this.any3 = any3
        this.changed = changed
    }

    /**
     * Sets type 2, which reaches the else branch of invoke and LabeledToggle.
     */
    constructor(flag1: Boolean, any2: (Boolean) -> Unit, flag2: Boolean, any1: String, any3: i0.r_2, changed: Int) {
        type = 2
        this.flag1 = flag1
        this.any2 = any2
        this.flag2 = flag2
        this.any1 = any1
        this.any3 = any3
        this.changed = changed
    }

    /**
     * Sets type 0; any2 stays untyped and is passed to DialogContainerWithSize without a cast.
     */
    constructor(flag1: Boolean, any2: Any?, any1: () -> Unit, flag2: Boolean, any3: () -> Unit, changed: Int) {
        type = 0
        this.flag1 = flag1
        this.any2 = any2
        this.any1 = any1
        this.flag2 = flag2
        this.any3 = any3
        this.changed = changed
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: W.l_2, changedParam: Int) {
        // changedParam is ignored and flags come only from the stored changed value with its low
        // bit set, so changed 6 is passed to a0 as 7.
        val flags = W.d_2.a0(changed or 1)
        when (type) {
            0 -> DialogContainerWithSize(
                flag1,
                any2,
                any1 as () -> Unit,
                flag2,
                any3 as () -> Unit,
                composer,
                flags
            )

            1 -> NavRouteUtils.DeviceScreen(
                any2 as y.D0_2,
                any1 as DeviceDetails,
                flag1,
                flag2,
                any3 as ActionRenderer,
                composer,
                flags
            )

            else -> ComposeUtils.LabeledToggle(
                flag1,
                any2 as (Boolean) -> Unit,
                flag2,
                any1 as String,
                any3 as i0.r_2,
                composer,
                flags
            )
        }
    }
}

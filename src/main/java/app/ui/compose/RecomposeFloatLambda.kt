/*
 * Replays one of two composable calls that take a float size, a modifier and a value. The first
 * constructor sets kind 0 and targets AvatarOrPlaceholder with a value of any type. The second
 * sets kind 1 and targets UserGreeting, which needs the value as a String.
 */
package app.ui.compose

import app.compose.helpers.AvatarOrPlaceholder
import app.device.ui.OverviewItem

class RecomposeFloatLambda : (W.l_2, Int) -> Unit {
    val kind: Int
    val size: Float
    val modifier: i0.r_2
    val value: Any?
    val changed: Int

    constructor(size: Float, modifier: i0.r_2, value: Any?, changed: Int) {
        kind = 0
        this.size = size
        this.modifier = modifier
        this.value = value
        this.changed = changed
    }

    constructor(modifier: i0.r_2, value: String, size: Float, changed: Int) {
        kind = 1
        this.modifier = modifier
        this.value = value
        this.size = size
        this.changed = changed
    }

    override fun invoke(composer: W.l_2, changedParam: Int) {
        when (kind) {
            0 -> {
                // changedParam is unused; flags come from the stored changed value with its low
                // bit set.
                val flags = W.d_2.a0(changed or 1)
                AvatarOrPlaceholder(size, modifier, value, composer, flags)
            }

            else -> {
                // Every kind other than 0 casts value to String, which only the second constructor
                // guarantees.
                val flags = W.d_2.a0(changed or 1)
                OverviewItem.UserGreeting(modifier, value as String, size, composer, flags)
            }
        }
    }
}

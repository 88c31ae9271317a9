/*
 * Restarts one of two composables that mix int, long and object arguments: kind 0 calls
 * EmailUtils.ActionItem and kind 1 calls Button.DeviceButton. The primary constructor is private,
 * so only the two secondary constructors create instances, and each fixes its kind.
 */
package app.feedback

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.device2.DeviceEntry
import app.executor2.EmailUtils
import app.support2.Button

internal class ComposeWrapperLambda private constructor(
    private val kind: Int,
    private val intArg: Int,
    private val objArg: Any?,
    private val longArg: Long,
    private val objArg2: Any?,
    private val intArg2: Int
) : Function2<Composer, Int, Unit> {

    constructor(intArg: Int, text: String, longArg: Long, onClick: () -> Unit, changed: Int) :
        this(0, intArg, text, longArg, onClick, changed)

    /**
     * For kind 1, intArg holds the changed flags and intArg2 holds the defaults mask. This is the
     * reverse of kind 0, where intArg is a plain value and intArg2 holds the flags.
     */
    constructor(entry: DeviceEntry, modifier: Modifier, longArg: Long, changed: Int, defaults: Int) :
        this(1, changed, entry, longArg, modifier, defaults)

    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            0 -> {
                val a0 = updateChangedFlags(intArg2 or 1)
                EmailUtils.ActionItem(
                    intArg,
                    objArg as String,
                    longArg,
                    objArg2 as () -> Unit,
                    p1,
                    a0
                )
            }
            else -> {
                val a0 = updateChangedFlags(intArg or 1)
                // intArg2 goes through as the defaults mask without the bit-0 update applied to
                // the changed flags.
                Button.DeviceButton(
                    objArg as DeviceEntry,
                    objArg2 as Modifier,
                    longArg,
                    p1,
                    a0,
                    intArg2
                )
            }
        }
    }
}

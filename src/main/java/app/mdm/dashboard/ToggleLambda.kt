/*
 * Stores two Booleans, a callback and flags, and on each invoke passes them back in constructor
 * order, with the callback between the two Booleans.
 */
package app.mdm.dashboard

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.google.common.util.concurrent.c_2

/**
 * Restart lambda that re-invokes [c_2.E] with its captured arguments.
 */
class ToggleLambda(
    private val enabled: Boolean,
    private val config: () -> Unit,
    private val checked: Boolean,
    private val flags: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is set before updateChangedFlags, so flags of 0 become 1.
        val updatedFlags = updateChangedFlags(flags or 1)
        val action = config
        c_2.E(
            enabled,
            action,
            checked,
            composer,
            updatedFlags,
        )
    }
}

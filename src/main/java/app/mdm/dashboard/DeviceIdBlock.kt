/*
 * Replays c_2.l with the stored label and the stored flags, with the lowest bit forced on. The
 * changed argument passed to invoke is unused.
 */
package app.mdm.dashboard

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.google.common.util.concurrent.c_2
import kotlin.jvm.internal.Lambda

class DeviceIdBlock(
    private val label: Int,
    private val flags: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val changedFlags = updateChangedFlags(flags or 1)
        c_2.l(label, composer, changedFlags)
    }
}

/*
 * Implements a composable function that sends its three stored values to d_2.d when variant is 0,
 * and to d_2.e for any other variant. It passes composeScheme with bit 0 set as the flags and
 * ignores the invocation's own changed argument.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

class ComposeWrapper(
    @JvmField val state: eb.i_2,
    @JvmField val transformer: r0.h_2,
    @JvmField val action: () -> Unit,
    @JvmField val composeScheme: Int,
    @JvmField val variant: Int
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    override fun invoke(p1: Composer?, p2: Int) {
        when (variant) {
            0 -> com.google.common.util.concurrent.d_2.d(
                state, transformer, action, p1, updateChangedFlags(composeScheme or 1)
            )

            else -> com.google.common.util.concurrent.d_2.e(
                state, transformer, action, p1, updateChangedFlags(composeScheme or 1)
            )
        }
    }
}

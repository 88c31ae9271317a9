/*
 * Re-invokes one of two c_2 functions with the captured ActionRenderer, the composer and the
 * stored flags, and ignores the changed argument passed to invoke.
 */
package app.mdm.dashboard

import screens.ActionRenderer
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.google.common.util.concurrent.c_2
import kotlin.jvm.internal.Lambda

class BoundComposableUpdateLambda(
    private val actionRenderer: ActionRenderer,
    private val flags: Int,
    private val kind: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Setting bit 0 marks the call as forced under Compose's changed-flag convention, so the
        // callee cannot skip it.
        val changedFlags = updateChangedFlags(flags or 1)
        // kind 0 selects c_2.b, and any other value, such as 1, falls through to c_2.F.
        when (kind) {
            0 -> {
                c_2.b(actionRenderer, composer, changedFlags)
            }

            else -> {
                c_2.F(actionRenderer, composer, changedFlags)
            }
        }
    }
}

/*
 * Implements a composable function of a composer and change flags whose body is chosen by
 * stringResource, while action carries the flags or argument for that body. Most variants pass the
 * composer and action, with bit 0 set and run through updateChangedFlags. Variant 1 may skip, and
 * variant 4 returns a string for an action code instead of Unit.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

class ComposeActionsDispatcher(
    @JvmField val action: Int,
    @JvmField val stringResource: Int
) : Lambda<Any>(2), Function2<Composer?, Int, Any> {

    override fun invoke(composer: Composer?, changed: Int): Any {
        // Each variant runs one composable body; variant 4 resolves a context menu label.
        when (stringResource) {
            // Variant 0 and the other forwarding variants ignore the invocation's own changed
            // value and use only the stored flags.
            0 -> com.google.common.util.concurrent.d_2.i(composer, updateChangedFlags(action or 1))
            1 -> {
                // Masking with 11 keeps bits 0, 1 and 3; for example changed = 2 gives 2 and skips
                // while the composer is skipping, while changed = 3 gives 3 and runs the body.
                if ((changed and 11) == 2 && composer!!.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    S.s0_2.a(
                        vd.l_2.I(action, composer, 0),
                        E2.B_2.a0(composer, 2131820593),
                        null,
                        db.d_2.a(composer).v,
                        composer,
                        8,
                        4
                    )
                }
            }
            2 -> F2.t_2.i(composer, updateChangedFlags(action or 1))
            3 -> H4.u0_2.q(composer, updateChangedFlags(action or 1))
            4 -> {
                composer!!.startReplaceableGroup(-1451087197)
                // Maps action 1 to 4 onto the platform cut, copy, paste and select-all string ids;
                // any other action throws.
                val i: Int = when (action) {
                    1 -> android.R.string.cut
                    2 -> android.R.string.copy
                    3 -> android.R.string.paste
                    4 -> android.R.string.selectAll
                    else -> throw NullPointerException()
                }
                val label = E2.B_2.a0(composer, i)
                // The group is closed before returning, so the start and end calls stay paired on
                // this path.
                composer.endReplaceableGroup()
                return label
            }

            5 -> com.google.common.util.concurrent.c_2.k(composer, updateChangedFlags(action or 1))
            6 -> com.google.common.util.concurrent.d_2.R(composer, updateChangedFlags(action or 1))
            7 -> a.a_2.u(composer, updateChangedFlags(action or 1))
            8 -> c8.f_2.e(composer, updateChangedFlags(action or 1))
            9 -> c8.f_2.f(composer, updateChangedFlags(action or 1))
            10 -> M3.e_2.t(composer, updateChangedFlags(action or 1))
            11 -> vd.d_2.A(composer, updateChangedFlags(action or 1))
            12 -> p4.d_2.h(composer, updateChangedFlags(action or 1))
            else -> qb.c_2.b(composer, updateChangedFlags(action or 1))
        }
        return Unit
    }
}

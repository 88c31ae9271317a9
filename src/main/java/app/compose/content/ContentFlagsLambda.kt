/*
 * Stores every argument for StringResources.showFlagged and repeats that call on each invoke. The
 * int given to invoke is ignored; changed is the stored flags with bit 0 set, passed through
 * d_2.a0.
 */
package app.compose.content

import W.d_2
import W.l_2
import app.ui.compose6.StringResources

internal class ContentFlagsLambda(
    private val first: Boolean,
    private val second: Boolean,
    private val constraints: Long,
    private val width: Int,
    private val height: Int,
    private val shape: Function0<Unit>,
    private val content: DrawerRules,
    private val flags: Int
) : Function2<l_2, Int, Unit> {
    override fun invoke(
        composer2: l_2,
        composer: Int
    ) {
        StringResources.showFlagged(
            first = first,
            second = second,
            constraints = constraints,
            width = width,
            height = height,
            shape = shape,
            content = content,
            composer = composer2,
            changed = d_2.a0(flags or 1)
        )
    }
}

/*
 * Stores constraints, size and content, and on each invoke passes them to one of two
 * StringResources functions picked by kind. The content goes in as the shape argument of both.
 */
package app.compose.content

import W.d_2
import W.l_2
import app.ui.compose6.StringResources

internal class ContentKindLambda(
    private val constraints: Long,
    private val width: Int,
    private val height: Int,
    private val content: DrawerRules,
    private val flags: Int,
    private val kind: Int
) : Function2<l_2, Int, Unit> {
    override fun invoke(
        composer2: l_2,
        composer: Int
    ) {
        val changedFlags = d_2.a0(flags or 1)
        // Only 0 selects showFirstKind; any other kind, negative values included, selects
        // showSecondKind. Both get the stored flags with bit 0 set, through d_2.a0, and the int
        // given to invoke is not used.
        when (kind) {
            0 -> StringResources.showFirstKind(
                constraints = constraints,
                width = width,
                height = height,
                shape = content,
                composer = composer2,
                changed = changedFlags
            )
            else -> StringResources.showSecondKind(
                constraints = constraints,
                width = width,
                height = height,
                shape = content,
                composer = composer2,
                changed = changedFlags
            )
        }
    }
}

/*
 * Shares one three-argument invoke among four singleton function objects chosen by tag. Tags 0–2
 * are empty composable bodies that take the Composer as p2 and the change flags as p3. Any other
 * tag is a measure policy that lays out a single child with vertical padding.
 */
package app.flow2

import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import app.layout.ConstraintsHelpers
import app.placement.PlacementLambda
import kotlin.jvm.internal.Lambda

class ComposeLambdaTriple(
    arity: Int,
    @JvmField val tag: Int
) : Lambda<Any?>(arity), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (tag) {
        0, 1, 2 -> {
            val composer = p2 as Composer
            // Example: p3 = 16 gives 16 and 0x11 = 16, so a skip is allowed; p3 = 17 gives 17, so
            // no skip happens.
            if (((p3 as Number).toInt() and 0x11) == 16) {
                if (composer.skipping) composer.skipToGroupEnd()
            }
            Unit
        }
        else -> {
            val m = p1 as MeasureScope
            val j = p2 as Measurable
            val constraints = p3 as Constraints
            val spacing = m.roundToPx(HandleDimensions.verticalPadding)
            val doubleSpacing = spacing * 2
            // Measure with room for the padding above and below
            val placeable = j.measure(ConstraintsHelpers.offset(0, doubleSpacing, constraints))
            // Example: if verticalPadding rounds to 8 px, doubleSpacing is 16, and a child
            // measured 56 px tall makes the layout report 40 px. The child is then handed to
            // PlacementLambda together with spacing.
            val height = placeable.height - doubleSpacing
            val width = placeable.width
            val pos = PlacementLambda(placeable, spacing, 2)
            m.layout(width, height, emptyMap(), pos)
        }
    }

    companion object {
        @JvmField val lambda0 = ComposeLambdaTriple(3, 0)
        @JvmField val lambda1 = ComposeLambdaTriple(3, 1)
        @JvmField val lambda2 = ComposeLambdaTriple(3, 2)
        @JvmField val lambda3 = ComposeLambdaTriple(3, 3)
    }
}

/*
 * Finishes a lazy-layout measure pass. Given a content width, a content height and a placement
 * block, it adds the startIndex and endIndex offsets to them. It then clamps both sums to the
 * captured constraints and calls layout on the measure scope with no alignment lines. Kind 0, kind
 * 1 and every other kind run the same steps.
 */
package app.ui.compose2

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.foundation.ExperimentalFoundationApi
import kotlin.jvm.internal.Lambda

@OptIn(ExperimentalFoundationApi::class)
class ItemPlacementLambda(
    @JvmField val lazyList: LazyLayoutMeasureScope,
    @JvmField val constraints: Long,
    @JvmField val startIndex: Int,
    @JvmField val endIndex: Int,
    @JvmField val kind: Int
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Constrains the size with the added offsets before laying out
        when (kind) {
            0 -> {
                val i = (p1 as Number).toInt()
                val i2 = (p2 as Number).toInt()
                val k = p3 as Placeable.PlacementScope.() -> Unit
                // For example, with maxWidth 100, i = 90 and startIndex 20 give 110, and
                // constrainWidth clamps that to 100. A sum below minWidth is raised to minWidth.
                // Height works the same way with endIndex.
                val width = Constraints(constraints).constrainWidth(i + startIndex)
                val height = Constraints(constraints).constrainHeight(i2 + endIndex)
                return lazyList.layout(width, height, emptyMap(), k)
            }
            1 -> {
                val i = (p1 as Number).toInt()
                val i2 = (p2 as Number).toInt()
                val k = p3 as Placeable.PlacementScope.() -> Unit
                val width = Constraints(constraints).constrainWidth(i + startIndex)
                val height = Constraints(constraints).constrainHeight(i2 + endIndex)
                return lazyList.layout(width, height, emptyMap(), k)
            }
        }
        val i = (p1 as Number).toInt()
        val i2 = (p2 as Number).toInt()
        val k = p3 as Placeable.PlacementScope.() -> Unit
        val width = Constraints(constraints).constrainWidth(i + startIndex)
        val height = Constraints(constraints).constrainHeight(i2 + endIndex)
        return lazyList.layout(width, height, emptyMap(), k)
    }
}

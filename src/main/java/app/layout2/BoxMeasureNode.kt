/*
 * Measures a single child under constraints loosened according to mode and fillMax, then reports a
 * size clamped back into the incoming constraints. The child is placed through
 * PlacementMeasureLambda. The fields are read on every measure, so changing them affects the next
 * pass. layoutDirection must hold a function from leftover IntSize and LayoutDirection to
 * IntOffset, because placement casts it to that type.
 */
package app.layout2

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints

public class BoxMeasureNode : Modifier.Node(), LayoutModifierNode {
    /**
     * Mode 1 keeps the incoming width range and frees the height, and mode 2 keeps the height
     * range and frees the width. Any other mode frees both, with each freed minimum dropping to 0.
     */
    public var mode: Int = 0
    /**
     * On the freed axes, true raises the maximum to Int.MAX_VALUE; false keeps the incoming
     * maximum.
     */
    public var fillMax: Boolean = false
    public var layoutDirection: Any? = null

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val measureScope = this
        val minW: Int = if (mode != 1) 0 else constraints.minWidth
        val maxW: Int = if (mode != 1 && fillMax) Int.MAX_VALUE else constraints.maxWidth
        val minH: Int = if (mode == 2) constraints.minHeight else 0
        val maxH: Int = if (mode == 2) constraints.maxHeight else if (fillMax) Int.MAX_VALUE else constraints.maxHeight
        // Example: with mode 0, fillMax true and incoming constraints of 0..200 by 0..100, the
        // child is measured against 0..MAX by 0..MAX. A 300×40 result is then reported as 200×40.
        val placeable: Placeable = measurable.measure(Constraints(minW, maxW, minH, maxH))
        // The child may have been measured unbounded, so its width and height are coerced into the
        // incoming bounds before the size is reported.
        val width: Int = placeable.width.coerceIn(constraints.minWidth, constraints.maxWidth)
        val height: Int = placeable.height.coerceIn(constraints.minHeight, constraints.maxHeight)
        return measureScope.layout(width, height, emptyMap(), PlacementMeasureLambda(this@BoxMeasureNode, width, placeable, height, measureScope))
    }
}

/*
 * Lays children out left to right and wraps a child to a new row when it would cross the maximum
 * width. Each row is as tall as its tallest child. The layout takes the full maximum width, and
 * its height reaches the bottom of the lowest child.
 */
package ui.flowlayout

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

class WrappingMeasurePolicy(
    val horizontal: Dp,
    val vertical: Dp
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // The first spacing is added below a wrapped line, the second between items of a line.
        val horizontalPx = horizontal.toPx().toInt()

        val verticalPx = vertical.toPx().toInt()

        val maxWidth = constraints.maxWidth

        var offset = IntOffset(0, 0)

        var rowHeight = 0

        val sequences: List<Pair<Placeable, IntOffset>> = measurables.map { measurable ->
          val placeable = measurable.measure(constraints)
          val estimated = offset.x

          // A child that starts a row always stays there, even when it alone is wider than
          // maxWidth.
          if (estimated > 0f && estimated + placeable.width > maxWidth) {
            // Example: with a finished row whose tallest child is 40 and a spacing of 8, the next
            // row starts at y = 48.
            offset = IntOffset(0, offset.y + rowHeight + horizontalPx)
            rowHeight = 0
          }

          // The row height is tracked per row and reset on each wrap.
          rowHeight = maxOf(rowHeight, placeable.height)

          val offsetValue = offset

          // Spacing is also added after the last child of a row, but it has no effect because the
          // layout width is maxWidth.
          offset = offset.copy(x = offset.x + placeable.width + verticalPx)

          Pair(placeable, offsetValue)
        }

        // With no children this is 0, giving an empty, zero-height layout.
        val height = sequences.maxOfOrNull { (placeable, position) ->
            placeable.height + position.y
          } ?: 0

        return layout(maxWidth, height, emptyMap()) {
            // Every child is placed at the position computed for it during measuring.
            sequences.forEach { (placeable, position) -> placeable.place(position) }
        }
    }
}

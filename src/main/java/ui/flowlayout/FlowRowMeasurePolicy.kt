/*
 * Counts how many children fit in at most two wrapped lines and reports that count through
 * onLineLaidOut. It also reports whether the children ran past two lines. Each child is measured
 * left to right and moved to a new line when it would cross the maximum width. The layout itself
 * is zero-sized and places nothing, so this policy serves only to measure and report.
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

class FlowRowMeasurePolicy(
    val horizontalSpacing: Dp,
    val verticalSpacing: Dp,
    val onLineLaidOut: (itemCount: Int, hasOverflow: Boolean) -> Unit
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val maxWidth = constraints.maxWidth
        // The first spacing is added below a wrapped line, the second between items of a line.
        val horizontalSpacingPx = horizontalSpacing.toPx().toInt()

        val verticalSpacingPx = verticalSpacing.toPx().toInt()

        val sequences: MutableList<Pair<Placeable, IntOffset>> = ArrayList()

        // The same zero-size result is returned from both exits below.
        val result = layout(0, 0, emptyMap(), EmptyPlacementBlock)

        var lineCount = 0
        var offset = IntOffset(0, 0)
        for (measurable in measurables) {
          val placeable = measurable.measure(constraints)
          val estimated = offset.x

          // Wrapping happens only when the line already holds an item, so a child wider than
          // maxWidth still starts a line. With maxWidth 300, x at 200 and width 150, the total of
          // 350 exceeds 300, so the child wraps.
          if (estimated > 0f && estimated + placeable.width > maxWidth) {
            lineCount += 1

            // y grows by the wrapping child's own height plus spacing, not by the tallest child of
            // the finished line.
            offset = IntOffset(0, offset.y + placeable.height + horizontalSpacingPx)
          }

          // Stop measuring once the content needs a third line.
          if (lineCount >= 2) {
            // The child that started the third line is not counted. For example, if the fourth of
            // five children wraps a second time, the call reports 3 and true.
            onLineLaidOut(sequences.size, true)
            return result
          }

          val offsetValue = offset

          offset = offset.copy(x = offset.x + placeable.width + verticalSpacingPx)

          sequences += Pair(placeable, offsetValue)
        }

        // Every child fit within two lines, so the full count is reported with false. An empty
        // list reports 0 and false.
        onLineLaidOut(sequences.size, false)

        return result
    }
}

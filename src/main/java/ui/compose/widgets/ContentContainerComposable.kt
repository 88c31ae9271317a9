/*
 * Renders an optional composable slot in one of five layouts chosen by variant. It can frame the
 * slot between two divider widths in a Row, place it in a Box aligned inside the caller's
 * ColumnScope, emit it inline, or wrap it in a root Box tagged with the layout id Container.
 */
package ui.compose.widgets

import S.h_2
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import components.HorizontalDivider
import dimens.AppDimensions

// variant: 0 section, 1 lead, 2 trail, 3 row, anything else root
private class ContentContainerComposable(
    private val content: (@Composable () -> Unit)?,
    private val variant: Int,
    private val scope: ColumnScope
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (variant) {
            // section
            0 -> if (content != null) {
                Row(Modifier) {
                    HorizontalDivider(thickness = AppDimensions.get().sectionStart)
                    content()
                    HorizontalDivider(thickness = AppDimensions.get().sectionEnd)
                }
            }
            // lead
            1 -> with(scope) {
                Box(Modifier.fillMaxWidth(h_2.f).align(Alignment.CenterHorizontally)) {
                    content!!()
                }
            }
            // trail
            2 -> with(scope) {
                // fill = false gives the box at most its weighted share of the leftover height
                // without stretching it to fill that share.
                Box(Modifier.weight(1f, fill = false).fillMaxWidth(h_2.h).align(Alignment.Start)) {
                    content!!()
                }
            }
            // row
            3 -> content!!()
            // root
            else -> Box(
                modifier = Modifier.layoutId("Container"),
                contentAlignment = Alignment.TopStart,
                propagateMinConstraints = true
            ) {
                content!!()
            }
        }
    }
}

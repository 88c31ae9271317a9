/*
 * A single shared placement lambda that does nothing; FlowRowMeasurePolicy passes it to layout, so
 * no children are placed.
 */
package ui.flowlayout

import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Lambda

// Placement block that places nothing.
object EmptyPlacementBlock : Lambda<Unit>(1), (Placeable.PlacementScope) -> Unit {
    override fun invoke(layout: Placeable.PlacementScope) {
    }
}

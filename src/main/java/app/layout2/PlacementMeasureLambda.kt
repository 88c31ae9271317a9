package app.layout2

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

internal class PlacementMeasureLambda(
    private val node: BoxMeasureNode,
    private val width: Int,
    private val placeable: Placeable,
    private val height: Int,
    private val measureScope: MeasureScope
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(receiver: Placeable.PlacementScope) {
        // The leftover space (width − placeable width, height − placeable height) and the scope's direction go to the stored
        // function. For example, 100×50 around 60×20 gives 40×30.
        val offset = (node.layoutDirection as Function2<IntSize, LayoutDirection, IntOffset>).invoke(
            IntSize(width - placeable.width, height - placeable.height), measureScope.layoutDirection)
        with(receiver) { placeable.place(offset) }
    }
}

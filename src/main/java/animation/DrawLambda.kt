/*
 * Bundles the arguments for one of two Compose callbacks into a single function object. With kind
 * 0 it places a measured Placeable inside a PlacementScope using a graphics layer. With any other
 * kind it draws the node's content and then a brush-filled rectangle over it. The fields are read
 * differently for each kind, so target, offset, size and style must be built to match the kind
 * passed in.
 */
package animation

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush as BorderBrush
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope as CanvasScope
import androidx.compose.ui.graphics.drawscope.DrawStyle as TextStyleHolder
import androidx.compose.ui.layout.Placeable as LayoutNode
import androidx.compose.ui.layout.Placeable.PlacementScope as LayoutScope
import androidx.compose.ui.unit.IntOffset
import kotlin.jvm.internal.Lambda

class DrawLambda(
    val target: Any,
    val offset: Long,
    val size: Long,
    val style: Any,
    val kind: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    /**
     * Only kind 0 selects placement; every other value, including negative ones, draws.
     */
    override operator fun invoke(p1: Any?) {
        when (kind) {
            0 -> placementForDrawing(p1)
            else -> drawBackground(p1)
        }
    }

    private fun placementForDrawing(p1: Any?) {
        val scope = p1 as LayoutScope
        @Suppress("UNCHECKED_CAST")
        val layerBlock = this.style as GraphicsLayerScope.() -> Unit
        val node = this.target as LayoutNode
        // Both longs hold x in the high 32 bits and y in the low 32 bits; add them per half.
        val position = IntOffset(
            (this.offset shr 32).toInt() + (this.size shr 32).toInt(),
            (this.offset and 0xffffffffL).toInt() + (this.size and 0xffffffffL).toInt(),
        )
        // placeWithLayer is a PlacementScope member, hence the with block: offset (3, 5) plus size
        // (10, 20) places the node at (13, 25) with z-index 0.
        with(scope) {
            node.placeWithLayer(position, 0.0f, layerBlock)
        }
    }

    private fun drawBackground(p1: Any?) {
        val scope = p1 as CanvasScope
        // Content is drawn first so the rectangle is painted on top of it; style decides between
        // fill and stroke.
        scope.drawContent()
        val textStyle = this.style as TextStyleHolder
        // offset and size hold two float bits each, x (width) in the high 32 bits and y (height) in the low.
        scope.drawRect(
            this.target as BorderBrush,
            Offset(Float.fromBits((this.offset shr 32).toInt()), Float.fromBits(this.offset.toInt())),
            Size(Float.fromBits((this.size shr 32).toInt()), Float.fromBits(this.size.toInt())),
            style = textStyle,
        )
    }
}

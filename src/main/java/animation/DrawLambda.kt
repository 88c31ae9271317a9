package animation

import drawing.CanvasScope
import geometry.packIntPair
import graphics.BorderBrush
import kotlin.jvm.internal.Lambda
import app.compose.lambda.MultiLambda
import offsets.OffsetMath
import painting.TextPainter
import painting.TextStyleHolder
import placement.LayoutNode
import placement.LayoutScope

class DrawLambda(
    val target: Any,
    val offset: Long,
    val size: Long,
    val style: Any,
    val kind: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override operator fun invoke(p1: Any?) {
        when (kind) {
            0 -> placementForDrawing(p1)
            else -> drawBackground(p1)
        }
    }

    private fun placementForDrawing(p1: Any?) {
        val scope = p1 as LayoutScope
        val layerBlock = this.style as MultiLambda
        val node = this.target as LayoutNode
        // Both longs hold x in the high 32 bits and y in the low 32 bits; add them per half.
        val position = packIntPair(
            (this.offset shr 32).toInt() + (this.size shr 32).toInt(),
            (this.offset and 0xffffffffL).toInt() + (this.size and 0xffffffffL).toInt(),
        )
        LayoutScope.attachNode(scope, node)
        node.drawWithOffset(
            OffsetMath.plus(position, node.positionOffset),
            0.0f,
            layerBlock,
        )
    }

    private fun drawBackground(p1: Any?) {
        val scope = p1 as CanvasScope
        scope.drawFrame()
        val textStyle = this.style as TextStyleHolder
        TextPainter.paint(
            scope,
            this.target as BorderBrush,
            this.offset,
            this.size,
            0.0f,
            textStyle,
            104,
        )
    }
}

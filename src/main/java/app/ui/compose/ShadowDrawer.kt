/*
 * Draws a rounded rectangle filling the draw scope's whole area, coloured by the t field of the
 * first stored value and styled by the second.
 */
package app.ui.compose

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.jvm.internal.Lambda

class ShadowDrawer(
    @JvmField val composeScheme: eb.i_2,
    @JvmField val transformer: r0.h_2,
    @JvmField val variant: Int
) : Lambda<Unit>(1), Function1<DrawScope, Unit> {

    override fun invoke(drawScope: DrawScope) {
        // Both variants draw the same rounded rectangle behind the content.
        when (variant) {
            // The corner radius of 4f is in pixels, so the rounding does not scale with screen
            // density.
            0 -> drawScope.drawRoundRect(
                color = composeScheme.t,
                cornerRadius = CornerRadius(4f, 4f),
                style = transformer
            )

            else -> drawScope.drawRoundRect(
                color = composeScheme.t,
                cornerRadius = CornerRadius(4f, 4f),
                style = transformer
            )
        }
    }
}

/*
 * Constraint block that links all four edges of an element to its parent, using one horizontal
 * margin for start and end and separate top and bottom margins.
 */
package app.ui.compose

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * ToggleContentLambda builds and caches one of these from the spacing-derived margins.
 */
class ConstrainMarginsLambda(
    val horizontalMargin: Float,
    val topMargin: Float,
    val bottomMargin: Float
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        val end = parent.end
        scope.end.linkTo(end, Dp(horizontalMargin))
        val start = parent.start
        scope.start.linkTo(start, Dp(horizontalMargin))
        val top = parent.top
        scope.top.linkTo(top, Dp(topMargin))
        val bottom = parent.bottom
        scope.bottom.linkTo(bottom, Dp(bottomMargin))
    }
}

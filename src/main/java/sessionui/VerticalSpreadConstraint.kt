/*
 * Constraint lambda that stretches a ConstraintLayout child across the parent's width and places
 * it above another reference. Mode 0 links it between the parent's top and otherView's top with
 * spacing at both ends, centering it vertically there; any other mode pins only its bottom,
 * spacing above otherView.
 */
package sessionui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class VerticalSpreadConstraint(
    private val otherView: ConstrainedLayoutReference,
    private val spacing: Dp,
    private val mode: Int,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        when (mode) {
            0 -> with(scope) {
                linkTo(parent.start, parent.end)
                linkTo(
                    top = parent.top,
                    bottom = otherView.top,
                    topMargin = spacing,
                    bottomMargin = spacing
                )
                width = Dimension.fillToConstraints
            }
            else -> with(scope) {
                linkTo(parent.start, parent.end)
                bottom.linkTo(otherView.top, spacing)
                width = Dimension.fillToConstraints
            }
        }
    }
}

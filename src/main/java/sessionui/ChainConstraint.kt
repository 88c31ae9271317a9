/*
 * Constraint lambda for a ConstraintLayout child: mode 0 centers it across the parent's full
 * width, spacing above the parent's bottom; any other mode anchors all four sides to the parent,
 * inset by spacing only at start and end.
 */
package sessionui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

class ChainConstraint(
    private val spacing: Dp,
    private val mode: Int,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        when (mode) {
            0 -> with(constrainScope) {
                linkTo(parent.start, parent.end)
                bottom.linkTo(parent.bottom, spacing)
                width = Dimension.fillToConstraints
            }

            else -> with(constrainScope) {
                top.linkTo(parent.top, 0.dp)
                start.linkTo(parent.start, spacing)
                end.linkTo(parent.end, spacing)
                bottom.linkTo(parent.bottom, 0.dp)
            }
        }
    }

}

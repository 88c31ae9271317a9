/*
 * Constraint block that links only the end and bottom edges to the parent with zero margin,
 * placing the element in the parent's bottom-end corner.
 */
package app.ui.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda

class ConstrainZeroLambda(arity: Int) : Lambda<Unit>(arity), (ConstrainScope) -> Unit {
    companion object {
        /**
         * The block holds no state, so one shared instance serves every caller.
         */
        @JvmField
        val instance = ConstrainZeroLambda(1)
    }

    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        val end = parent.end
        scope.end.linkTo(end, 0.dp)
        val bottom = parent.bottom
        scope.bottom.linkTo(bottom, 0.dp)
    }
}

/*
 * Builds ConstraintLayout constraint blocks that position one element against the parent and a
 * single anchor reference. A variant number chosen at construction selects the rule set inside
 * invoke. The three-argument constructor always selects variant 0, while the four-argument one
 * takes the variant from its caller. Margins and the anchor are kept as fields, so a remembered
 * instance reapplies the same constraints each time it runs.
 */
package app.ticket.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

/**
 * Constraint block for the note's secondary elements.
 * Variant 0 places the element above [anchorRef]; the other variants place it below [anchorRef], end-aligned.
 */
class ConstrainAsLambda : Lambda<Unit>, (ConstrainScope) -> Unit {
    val variant: Int
    val horizontalMargin: Dp
    val verticalMargin: Dp
    val anchorRef: ConstrainedLayoutReference

    /**
     * Fixes variant 0, the placement above the anchor; the arity of 1 matches the single
     * ConstrainScope argument.
     */
    constructor(horizontalMargin: Dp, verticalMargin: Dp, anchorRef: ConstrainedLayoutReference) : super(1) {
        this.variant = 0
        this.horizontalMargin = horizontalMargin
        this.verticalMargin = verticalMargin
        this.anchorRef = anchorRef
    }

    constructor(horizontalMargin: Dp, anchorRef: ConstrainedLayoutReference, verticalMargin: Dp, variant: Int) : super(1) {
        this.variant = variant
        this.horizontalMargin = horizontalMargin
        this.anchorRef = anchorRef
        this.verticalMargin = verticalMargin
    }

    override fun invoke(scope: ConstrainScope) {
        when (variant) {
            0 -> {
                val parent = scope.parent
                scope.start.linkTo(parent.start, horizontalMargin)
                scope.top.linkTo(parent.top, verticalMargin)
                scope.end.linkTo(parent.end, horizontalMargin)
                // No margin here, so the element's bottom sits directly on the anchor's top.
                scope.bottom.linkTo(anchorRef.top)
                // Start and end are both linked across the parent, so a bias of 0 keeps a narrower
                // element at the start edge.
                scope.horizontalBias = 0f
            }
            1 -> {
                val parent = scope.parent
                scope.start.linkTo(parent.start, horizontalMargin)
                scope.top.linkTo(anchorRef.bottom, verticalMargin)
                // With start and end both linked to the parent, a bias of 1 pushes a narrower
                // element to the end edge.
                scope.horizontalBias = 1f
                scope.end.linkTo(parent.end, horizontalMargin)
                scope.bottom.linkTo(parent.bottom, verticalMargin)
            }
            else -> {
                val parent = scope.parent
                scope.start.linkTo(parent.start, horizontalMargin)
                scope.top.linkTo(anchorRef.bottom, verticalMargin)
                scope.horizontalBias = 1f
                scope.end.linkTo(parent.end, horizontalMargin)
                scope.bottom.linkTo(parent.bottom, verticalMargin)
            }
        }
    }
}

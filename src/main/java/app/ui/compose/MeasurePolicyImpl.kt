/*
 * Measure policy for a constraint layout that hands sizing to a constraintlayout Measurer. measure
 * reads both states, has the measurer solve constraintSet for the incoming constraints and layout
 * direction, and reports the solved width and height. Placing the children is left to a
 * PlaceChildrenLambda built from the same measurer and measurables, so placement relies on what
 * that measurer holds after performMeasure. All four kind branches run identical steps and differ
 * only in the kind value they pass on.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.core.widgets.Optimizer

/**
 * kind only picks a branch and is copied to the placement lambda, where it also has no effect on
 * the result.
 */
internal class MeasurePolicyImpl(
    val firstState: MutableState<*>,
    val constraintMeasurer: Measurer,
    val constraintSet: ConstraintSet,
    val secondState: MutableState<*>,
    val kind: Int
) : MeasurePolicy {

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val measureScope = this
        // The state values are read so that measuring observes them.
        when (kind) {
            0 -> {
                firstState.value
                // The solved size becomes this layout's width and height; no alignment lines are
                // reported, so the map is empty.
                val size = constraintMeasurer.performMeasure(constraints, measureScope.layoutDirection, constraintSet, measurables, Optimizer.OPTIMIZATION_STANDARD)
                // Read after measuring; the value itself is discarded.
                secondState.value
                // Placement runs later, in the placement phase, on the same measurables that were
                // just measured.
                val placeChildren = PlaceChildrenLambda(constraintMeasurer, measurables, 0)
                return measureScope.layout(
                    size.width, size.height,
                    emptyMap(), placeChildren
                )
            }

            1 -> {
                firstState.value
                val size = constraintMeasurer.performMeasure(constraints, measureScope.layoutDirection, constraintSet, measurables, Optimizer.OPTIMIZATION_STANDARD)
                secondState.value
                val placeChildren = PlaceChildrenLambda(constraintMeasurer, measurables, 1)
                return measureScope.layout(
                    size.width, size.height,
                    emptyMap(), placeChildren
                )
            }

            2 -> {
                firstState.value
                val size = constraintMeasurer.performMeasure(constraints, measureScope.layoutDirection, constraintSet, measurables, Optimizer.OPTIMIZATION_STANDARD)
                secondState.value
                val placeChildren = PlaceChildrenLambda(constraintMeasurer, measurables, 2)
                return measureScope.layout(
                    size.width, size.height,
                    emptyMap(), placeChildren
                )
            }

            else -> {
                // Every kind other than 0, 1 or 2 passes 3 to the placement lambda.
                firstState.value
                val size = constraintMeasurer.performMeasure(constraints, measureScope.layoutDirection, constraintSet, measurables, Optimizer.OPTIMIZATION_STANDARD)
                secondState.value
                val placeChildren = PlaceChildrenLambda(constraintMeasurer, measurables, 3)
                return measureScope.layout(
                    size.width, size.height,
                    emptyMap(), placeChildren
                )
            }
        }
    }
}

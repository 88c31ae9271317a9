/*
 * Placement block in which the Measurer places each measurable at the position solved in its last
 * performMeasure; all branches are identical, so kind does not change the outcome.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

internal class PlaceChildrenLambda(
    val measurer: Measurer,
    val measurables: List<Measurable>,
    val kind: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        when (kind) {
            0 -> with(measurer) { scope.performLayout(measurables) }
            1 -> with(measurer) { scope.performLayout(measurables) }
            2 -> with(measurer) { scope.performLayout(measurables) }
            else -> with(measurer) { scope.performLayout(measurables) }
        }
    }
}

package app.ui.compose

class MeasurePolicyImpl(
    val firstState: W.W_2<*>,
    val constraintMeasurer: j1.n_2,
    val constraintSet: j1.j,
    val secondState: W.W_2<*>,
    val kind: Int
) : F0.K_2 {

    override fun i(measureScope: F0.M_2, measurables: List<*>, constraints: Long): F0.L_2 {
        // The state values are read so that measuring observes them.
        when (kind) {
            0 -> {
                firstState.value
                val size = constraintMeasurer.e(constraints, measureScope.layoutDirection, constraintSet, measurables)
                secondState.value
                val placeChildren = PlaceChildrenLambda(constraintMeasurer, measurables, 0)
                return measureScope.v0(
                    (size shr 32).toInt(), (size and 0xffffffffL).toInt(),
                    ub.v_2.p, placeChildren
                )
            }

            1 -> {
                firstState.value
                val size = constraintMeasurer.e(constraints, measureScope.layoutDirection, constraintSet, measurables)
                secondState.value
                val placeChildren = PlaceChildrenLambda(constraintMeasurer, measurables, 1)
                return measureScope.v0(
                    (size shr 32).toInt(), (size and 0xffffffffL).toInt(),
                    ub.v_2.p, placeChildren
                )
            }

            2 -> {
                firstState.value
                val size = constraintMeasurer.e(constraints, measureScope.layoutDirection, constraintSet, measurables)
                secondState.value
                val placeChildren = PlaceChildrenLambda(constraintMeasurer, measurables, 2)
                return measureScope.v0(
                    (size shr 32).toInt(), (size and 0xffffffffL).toInt(),
                    ub.v_2.p, placeChildren
                )
            }

            else -> {
                firstState.value
                val size = constraintMeasurer.e(constraints, measureScope.layoutDirection, constraintSet, measurables)
                secondState.value
                val placeChildren = PlaceChildrenLambda(constraintMeasurer, measurables, 3)
                return measureScope.v0(
                    (size shr 32).toInt(), (size and 0xffffffffL).toInt(),
                    ub.v_2.p, placeChildren
                )
            }
        }
    }
}

package app.ui.compose

class PlaceChildrenLambda(
    val measurer: j1.n_2,
    val measurables: List<*>,
    val kind: Int
) : (F0.U_2) -> Unit {
    override fun invoke(scope: F0.U_2) {
        when (kind) {
            0 -> measurer.d(scope, measurables)
            1 -> measurer.d(scope, measurables)
            2 -> measurer.d(scope, measurables)
            else -> measurer.d(scope, measurables)
        }
    }
}

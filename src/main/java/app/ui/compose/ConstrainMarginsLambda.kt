package app.ui.compose

class ConstrainMarginsLambda(
    val horizontalMargin: Float,
    val topMargin: Float,
    val bottomMargin: Float
) : (j1.b_2) -> Unit {
    override fun invoke(scope: j1.b_2) {
        val parent = scope.c
        val end = parent.d
        N2.c_2.f(scope.e, end, horizontalMargin, 4)
        val start = parent.f
        N2.c_2.f(scope.g, start, horizontalMargin, 4)
        val top = parent.c
        N2.e_2.z0(scope.d, top, topMargin, 4)
        val bottom = parent.e
        N2.e_2.z0(scope.f, bottom, bottomMargin, 4)
    }
}

package app.ui.compose

class SemanticsLambda(
    val constraintSet: j1.n_2,
    val kind: Int
) : (O0.k_2) -> Unit {
    override fun invoke(receiver: O0.k_2) {
        when (kind) {
            0 -> j1.p_2.a(receiver, constraintSet)
            1 -> j1.p_2.a(receiver, constraintSet)
            2 -> j1.p_2.a(receiver, constraintSet)
            else -> j1.p_2.a(receiver, constraintSet)
        }
    }
}

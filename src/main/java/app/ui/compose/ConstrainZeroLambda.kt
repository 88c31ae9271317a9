package app.ui.compose

import kotlin.jvm.internal.Lambda

class ConstrainZeroLambda(arity: Int) : Lambda<Unit>(arity), (j1.b_2) -> Unit {
    companion object {
        @JvmField
        val instance = ConstrainZeroLambda(1)
    }

    override fun invoke(scope: j1.b_2) {
        val parent = scope.c
        val end = parent.d
        N2.c_2.f(scope.e, end, 0f, 6)
        val bottom = parent.e
        N2.e_2.z0(scope.f, bottom, 0f, 6)
    }
}

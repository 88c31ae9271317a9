package nav.argtypes

import kotlin.jvm.internal.Lambda
import l2.N_2
import l2.h_2

class NavArgumentTypeInitializer(
    private val kind: Int
) : Lambda<Unit>(1), (h_2) -> Unit {
    override fun invoke(scope: h_2) {
        when (kind) {
            0 -> {
                val argument = scope.a
                argument.c = N_2.j
            }

            1 -> {
                val argument = scope.a
                argument.c = N_2.j
            }

            2 -> {
                val argument = scope.a
                argument.c = N_2.j
            }

            else -> {
                val argument = scope.a
                argument.c = N_2.j
            }
        }
    }

    companion object {
        val first = NavArgumentTypeInitializer(0)
        val second = NavArgumentTypeInitializer(1)
        val third = NavArgumentTypeInitializer(2)
        val fourth = NavArgumentTypeInitializer(3)
    }
}

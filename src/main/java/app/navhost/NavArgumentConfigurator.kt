package app.navhost

import kotlin.jvm.internal.Lambda
import l2.N_2
import l2.h_2

class NavArgumentConfigurator(
    arity: Int,
    val configId: Int
) : Lambda<Unit>(arity), Function1<Any?, Unit> {

    override fun invoke(scope: Any?) {
        when(configId) {
            0 -> (scope as h_2).a.c = N_2.j
            else -> {
                val scope = scope as h_2
                scope.a.c = N_2.j
            }
        }
    }

    companion object {
        val NAV_ARG_DEFAULT = NavArgumentConfigurator(arity = 1, configId = 0)
        val NAV_ARG_STRING = NavArgumentConfigurator(arity = 1, configId = 1)
    }
}

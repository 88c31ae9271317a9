/*
 * A lambda applied to a NavArgumentBuilder that sets the argument's type to NavType.StringType.
 * Any other scope type throws ClassCastException.
 */
package app.navhost

import kotlin.jvm.internal.Lambda
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

class NavArgumentConfigurator(
    arity: Int,
    val configId: Int
) : Lambda<Unit>(arity), Function1<Any?, Unit> {

    override fun invoke(scope: Any?) {
        when(configId) {
            0 -> (scope as NavArgumentBuilder).type = NavType.StringType
            else -> {
                val scope = scope as NavArgumentBuilder
                scope.type = NavType.StringType
            }
        }
    }

    companion object {
        /**
         * The two shared instances differ only in configId, and both ids lead to the same
         * assignment.
         */
        val NAV_ARG_DEFAULT = NavArgumentConfigurator(arity = 1, configId = 0)
        val NAV_ARG_STRING = NavArgumentConfigurator(arity = 1, configId = 1)
    }
}

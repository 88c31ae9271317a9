/*
 * Fills in NavArgumentBuilder settings for route arguments: kind 0 makes a nullable string
 * argument, and any other kind makes a boolean that defaults to false. The companion keeps one
 * shared instance of each, plus a helper that adds destinations to a login graph.
 */
package app.navigation

import kotlin.jvm.internal.Lambda
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Configuration lambdas for navigation arguments, selected by [kind].
 */
class NavArgumentLambda(arity: Int, @JvmField val kind: Int) : Lambda<Unit>(arity),
    Function1<NavArgumentBuilder, Unit> {

    companion object {
        @JvmField
        val nullableArgument = NavArgumentLambda(1, 0)
        @JvmField
        val boolArgument = NavArgumentLambda(1, 1)

        /** The environment picker dialog and the logs graph, opened from the login graph. */
        fun addDestinations(builder: androidx.navigation.NavGraphBuilder, navController: androidx.navigation.NavHostController) =
            addLoginGraphExtras(builder, navController)
    }

    override fun invoke(navArgumentScope: NavArgumentBuilder) {
        // Only 0 is tested, so kind 1, and any other value, reaches the boolean branch.
        when (kind) {
            0 -> {
                val type = NavType.StringType
                val builder = navArgumentScope
                builder.type = type
                builder.nullable = true
            }
            else -> {
                val type = NavType.BoolType
                navArgumentScope.type = type
                navArgumentScope.defaultValue = false
            }
        }
    }
}

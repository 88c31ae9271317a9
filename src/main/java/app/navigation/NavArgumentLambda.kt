package app.navigation

import kotlin.jvm.internal.Lambda
import l2.NavArgumentScope
import l2.NavTypes

/**
 * Configuration lambdas for navigation arguments, selected by [kind].
 */
class NavArgumentLambda(arity: Int, @JvmField val kind: Int) : Lambda<Unit>(arity),
    Function1<NavArgumentScope, Unit> {

    companion object {
        @JvmField
        val nullableArgument = NavArgumentLambda(1, 0)
        @JvmField
        val boolArgument = NavArgumentLambda(1, 1)
    }

    override fun invoke(navArgumentScope: NavArgumentScope) {
        when (kind) {
            0 -> {
                val type = NavTypes.StringType
                val builder = navArgumentScope.builder
                builder.type = type
                builder.nullable = true
            }
            else -> {
                val type = NavTypes.BoolType
                navArgumentScope.builder.type = type
                navArgumentScope.defaultValue(false)
            }
        }
    }
}

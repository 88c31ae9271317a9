/*
 * Configures a navigation argument builder with a string or boolean type, chosen by the ordinal of
 * one of four shared instances. Two of those instances also set a default value.
 */
package navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

class ArgumentConfigurator(private val ordinal: Int) :
    Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        when (ordinal) {
            0 -> {
                builder.type = NavType.StringType

                builder.defaultValue = ""
            }

            1 -> {
                builder.type = NavType.BoolType

                builder.defaultValue = false
            }

            // Ordinal 2, and any other value, sets only the type and leaves the builder's default
            // untouched.
            2 -> builder.type = NavType.StringType
            else -> builder.type = NavType.BoolType
        }
    }

    companion object {
        val STRING_WITH_DEFAULT = ArgumentConfigurator(0)
        val BOOLEAN_WITH_DEFAULT = ArgumentConfigurator(1)
        val STRING = ArgumentConfigurator(2)
        val BOOLEAN = ArgumentConfigurator(3)
    }
}

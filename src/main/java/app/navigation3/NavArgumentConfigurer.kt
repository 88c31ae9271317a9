/*
 * Supplies ready-made configuration blocks for route arguments. Each value is a lambda run with a
 * NavArgumentBuilder as receiver, so passing one to an argument declaration sets that argument's
 * type and, for some, its nullability and default.
 */
package app.navigation3

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/** Builders for `navArgument` declarations. All bind a string type; 12 and 13 are also nullable with an empty default. */
internal object NavArgumentConfigurer {
    /**
     * An argument set up with only a string type has no default, so a route that declares it must
     * supply a value when navigating.
     */
    val NAV_ARGUMENT_0: NavArgumentBuilder.() -> Unit = {
        type = NavType.StringType
    }
    val NAV_ARGUMENT_1: NavArgumentBuilder.() -> Unit = {
        type = NavType.StringType
    }
    val NAV_ARGUMENT_2: NavArgumentBuilder.() -> Unit = {
        type = NavType.StringType
    }
    val NAV_ARGUMENT_3: NavArgumentBuilder.() -> Unit = {
        type = NavType.StringType
    }
    val NAV_ARGUMENT_4: NavArgumentBuilder.() -> Unit = {
        type = NavType.StringType
    }
    val NAV_ARGUMENT_5: NavArgumentBuilder.() -> Unit = {
        type = NavType.StringType
    }
    val NAV_ARGUMENT_6: NavArgumentBuilder.() -> Unit = {
        type = NavType.StringType
    }
    val NAV_ARGUMENT_7: NavArgumentBuilder.() -> Unit = {
        type = NavType.StringType
    }
    val NAV_ARGUMENT_8: NavArgumentBuilder.() -> Unit = {
        type = NavType.StringType
    }
    val NAV_ARGUMENT_9: NavArgumentBuilder.() -> Unit = {
        type = NavType.StringType
    }
    val NAV_ARGUMENT_10: NavArgumentBuilder.() -> Unit = {
        type = NavType.StringType
    }
    val NAV_ARGUMENT_11: NavArgumentBuilder.() -> Unit = {
        type = NavType.StringType
    }
    /**
     * Making the argument nullable and giving it a default lets a route leave it out; when it is
     * left out, the argument reads back as that default.
     */
    val NAV_ARGUMENT_12: NavArgumentBuilder.() -> Unit = {
        type = NavType.StringType
        nullable = true
        defaultValue = ""
    }
    /**
     * This has the same settings as NAV_ARGUMENT_12, but each block is its own lambda, so editing
     * one leaves the other as it is.
     */
    val NAV_ARGUMENT_13: NavArgumentBuilder.() -> Unit = {
        type = NavType.StringType
        nullable = true
        defaultValue = ""
    }
    val NAV_ARGUMENT_14: NavArgumentBuilder.() -> Unit = {
        type = NavType.StringType
    }
    val NAV_ARGUMENT_15: NavArgumentBuilder.() -> Unit = {
        type = NavType.StringType
    }
}

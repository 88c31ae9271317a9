package app.navigation3

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

/** Back-stack options for the top-level routes of [NavigationAction]. */
object DefaultNavigationConfig {

    /** Leaves the destination navigated from off the back stack. */
    fun fromPreviousDestination(navController: NavController): NavOptionsBuilder.() -> Unit = {
        navController.currentDestination?.id?.let { popUpTo(it) { inclusive = true } }
    }

    /** Clears the whole back stack, the root graph included. */
    fun inclusive(navController: NavController): NavOptionsBuilder.() -> Unit = {
        popUpTo(navController.graph.id) { inclusive = true }
    }
}

package navoptions

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

/**
 * The screen being left is taken off the back stack, so going back skips it.
 */
fun NavOptionsBuilder.applyNavOptions(navController: NavController) {
    navController.currentDestination?.route?.let { route ->
        popUpTo(route) { inclusive = true }
    }
}

package app.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.navigation
import app.environment2.EnvironmentDialog
import app.logging.LoggingScreenHost

/**
 * The routes the login graph opens besides its own screens: the environment picker dialog and the logs graph.
 */
internal fun addLoginGraphExtras(builder: NavGraphBuilder, navController: NavHostController) {
    builder.dialog("login_environment_dialog") {
        EnvironmentDialog(onDismiss = { navController.popBackStack() })
    }
    builder.navigation(startDestination = "logging_screen", route = "logging_graph") {
        composable("logging_screen") {
            LoggingScreenHost(navController)
        }
    }
}

package app.compose.lambda

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.environment2.EnvironmentDialog

/**
 * Dialog content of the "remote_portal_environment" route in compiled form (entry, composer, flags): the
 * environment picker, closed by popping the back stack (the body of ComposeLambda kind 3).
 */
class EnvironmentDialogContent(private val navController: NavHostController) :
    Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(entry: NavBackStackEntry, composer: Composer, changed: Int) {
        composer.composeContent(changed) {
            EnvironmentDialog(onDismiss = { navController.popBackStack() })
        }
    }
}

/*
 * Composes the dashboard for a back stack destination and gives it its callbacks. Most of these
 * callbacks are built fresh on each composition around the same NavHostController, so the routes
 * they open are pushed onto that controller's back stack. The host lambda and the shared callbacks
 * pass through unchanged from construction.
 */
package app.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import app.compose.lambda.composeContent
import app.dashboard.DashboardScreen
import androidx.navigation.NavHostController
import app.navigation3.NavigationAction
import app.navhost.NavigationLambda
import app.support2.DashboardNavigator
import androidx.navigation.NavBackStackEntry

/**
 * Route content of "dashboard_screen": the support dashboard inside the scaffold's padding ([argument]), with the
 * routes its tiles open.
 */
class TicketRouteContent(
    private val host: () -> Any?,
    private val callbacks: NavigationAction,
    private val argument: Any?,
    private val navController: NavHostController,
    private val index: Int
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        composer.composeContent(0) {
            // argument must be a PaddingValues. Any other value, null included, throws
            // ClassCastException when this destination composes.
            DashboardScreen(
                host,
                NavigationAction(navController, 12),
                NavigationAction(navController, 13),
                NavigationLambda(navController, 5),
                OpenTicketGraph(navController),
                OpenAddTicket(navController),
                OpenKnowledgeBaseGraph(navController),
                callbacks,
                paddingValues = argument as PaddingValues,
                navigator = DashboardNavigator(navController),
            )
        }
    }
}

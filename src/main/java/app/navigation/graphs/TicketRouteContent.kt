package app.navigation.graphs

import D.g0_2
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import app.dashboard.DashboardScreen
import app.device.dashboard.StoreLauncher
import androidx.navigation.NavHostController
import app.navigation3.NavigationAction
import app.navhost.NavigationLambda
import app.support2.SupportCallback
import app.support2.SupportContent
import app.support2.SupportHost
import app.support2.SupportNavigation
import androidx.navigation.NavBackStackEntry

class TicketRouteContent(
    private val host: StoreLauncher,
    private val callbacks: NavigationAction,
    private val argument: Any?,
    private val navController: NavHostController,
    private val index: Int
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        when (index) {
            0 -> {
                // Trailing arguments: composer, changed flags and default-parameter mask
                DashboardScreen(
                    host,
                    NavigationAction(navController, 12),
                    NavigationAction(navController, 13),
                    NavigationLambda(navController, 5),
                    OpenTicketGraph(navController),
                    OpenAddTicket(navController),
                    OpenKnowledgeBaseGraph(navController),
                    callbacks,
                    null,
                    argument as g0_2,
                    composer,
                    0,
                    256
                )
            }

            else -> {
                val supportHost = argument as SupportHost
                val supportCallbackFirst = SupportCallback(supportHost, 0)
                val supportCallbackSecond = SupportCallback(supportHost, 1)
                val backAction = NavigationLambda(navController, 13)
                val supportCallbackThird = SupportCallback(supportHost, 2)
                val supportNavigation = SupportNavigation(navController)
                val supportContent = SupportContent(navController)
                DashboardScreen(
                    host,
                    supportCallbackFirst,
                    supportCallbackSecond,
                    backAction,
                    supportCallbackThird,
                    supportNavigation,
                    supportContent,
                    callbacks,
                    null,
                    null,
                    composer,
                    0,
                    768
                )
            }
        }
    }
}

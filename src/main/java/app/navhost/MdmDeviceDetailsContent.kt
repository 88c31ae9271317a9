package app.navhost

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.compose.lambda.composeContent
import app.mdm.MdmDeviceDetailsScreen
import app.mdm.dashboard.MDMDashboardViewModel
import app.navigation.NavigationLambda
import app.navigation3.NavArgUtils
import com.solvira.mdm.dashboard.navigation.MDMDashboardNavHostMdmDashboardNavHostInvokeInlinedGetEncodedNavArgClosure1x3x1
import mdm.MDMDeviceItem

/**
 * Route content of "mdm_dashboard_device_details_screen?MDM_DEVICE_ITEM_ARG={..}" in compiled form (scope, entry,
 * composer, flags): the device details of the MDM_DEVICE_ITEM_ARG item; [onShareMyScreen] opens the remote support
 * portal, the location row the location details (NavRouteLambda kind 2).
 */
class MdmDeviceDetailsContent(
    private val navController: NavController,
    private val onShareMyScreen: () -> Unit,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        val json = entry.arguments?.getString("MDM_DEVICE_ITEM_ARG")
        val onLocationClick = NavigationLambda(navController, 2)
        composer.composeContent(0) {
            val deviceItem = NavArgUtils.decodeNavArg(
                json,
                MDMDashboardNavHostMdmDashboardNavHostInvokeInlinedGetEncodedNavArgClosure1x3x1().type,
            ) as MDMDeviceItem?
            // The dashboard's view model, below on the back stack, knows the remote support and geolocation flags.
            val dashboardEntry = remember(entry) { navController.getBackStackEntry("mdm_dashboard_screen") }
            MdmDeviceDetailsScreen(
                navController::navigateUp,
                onShareMyScreen,
                deviceItem,
                { onLocationClick.invoke() },
                hiltViewModel<MDMDashboardViewModel>(dashboardEntry),
            )
        }
    }
}

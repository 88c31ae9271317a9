package devicelist.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.compose.lambda.composeContent
import app.executor2.EmailUtils
import app.mdm.dashboard.MdmDashboardScreen

/**
 * Route content of "mdm_dashboard_screen" in compiled form (scope, entry, composer, flags) (NavGraphLambda kind 2):
 * the MDM dashboard; [onLogin] opens the login with the MDM dashboard button, [onRemoteSupport] the remote support
 * portal, a device row its details.
 */
internal class MdmDashboardContent(
    private val onLogin: () -> Unit,
    private val onRemoteSupport: () -> Unit,
    private val navController: NavController,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        composer.composeContent(0) {
            MdmDashboardScreen(onLogin, onRemoteSupport, { item ->
                navController.navigate("mdm_dashboard_device_details_screen?MDM_DEVICE_ITEM_ARG=" + EmailUtils.encodeArg(item))
            })
        }
    }
}

package app.navigation.back

import androidx.navigation.NavHostController
import app.navhost.NavigationCallback

/**
 * Navigation callback of the root graph; [kind] selects what it does.
 * 12: leaves the MDM remote session for the MDM dashboard, taking the session graph off the back stack.
 */
class NavControllerAction(
    private val navController: NavHostController,
    private val kind: Int,
) : NavigationCallback, () -> Unit {

    override fun navigate() {
        when (kind) {
            12 -> navController.navigate("mdm_dashboard_graph") {
                popUpTo("mdm_remote_portal_graph") { inclusive = true }
            }
        }
    }

    override fun invoke() = navigate()
}

/*
 * Maps an integer action code to one navigation step on a shared controller. When invoked, the
 * code either writes the MFA result flag through NavRouteUtils and pops the current screen, or
 * navigates to a fixed route. Some of those routes take options from DefaultNavigationConfig or
 * DashboardDestination. The code is fixed at construction, so one instance performs the same step
 * every time it is invoked.
 */
package app.navigation3

import androidx.navigation.NavHostController
import app.compose.helpers.DashboardDestination
import app.ui.compose4.NavRouteUtils

/** Navigation callback; [xtAction] selects the route to open, or whether to pop back with an MFA result. */
class NavigationAction(private val xtNavController: NavHostController, private val xtAction: Int): () -> kotlin.Unit {
    override fun invoke() {
        // Several codes share a branch; for example, 5 and 23 both open the logging graph. Any
        // code not listed, such as a negative value or 25, opens the environment dialog.
        when (xtAction) {
            0, 2, 6, 7, 8, 9, 10, 11 -> {
                // The result flag is written before popBackStack is called, while the current
                // entry is still on the stack. Codes 1 and 3 keep the same order but write false.
                NavRouteUtils.setBooleanArg(xtNavController,
                    xtKey = "MFA_SUCCESS_ARG",
                    xtValue = true)
                xtNavController.popBackStack()
            }
            1, 3 -> {
                NavRouteUtils.setBooleanArg(xtNavController,
                    xtKey = "MFA_SUCCESS_ARG",
                    xtValue = false)
                xtNavController.popBackStack()
            }
            4 ->
                xtNavController.navigate("settings_update_password")
            5, 23 ->
                xtNavController.navigate("logging_graph")
            12 ->
                xtNavController.navigate("settings_graph")
            13 ->
                xtNavController.navigate("device_graph")
            14 ->
                xtNavController.navigate(
                    "login_graph",
                    DefaultNavigationConfig.fromPreviousDestination(xtNavController))
            15 ->
                xtNavController.navigate(
                    "mdm_dashboard_graph",
                    DefaultNavigationConfig.inclusive(xtNavController))
            16 ->
                xtNavController.navigate(
                    "dashboard_graph",
                    DashboardDestination.loginGraphNavFirst)
            17 ->
                xtNavController.navigate(
                    "dashboard_graph",
                    DashboardDestination.loginGraphNavSecond)
            // The route string itself carries a query argument set to true, so the login graph
            // receives it without any separate argument map.
            18 ->
                xtNavController.navigate(
                    "login_graph?LOGIN_SHOW_MDM_DASHBOARD_ACTION_BUTTON_ARG=true",
                    DefaultNavigationConfig.inclusive(xtNavController))
            19, 22, 24 ->
                xtNavController.navigate("remote_portal_graph")
            20 ->
                xtNavController.navigate(
                    "mdm_dashboard_graph",
                    DefaultNavigationConfig.inclusive(xtNavController))
            21 ->
                xtNavController.navigate(
                    "dashboard_graph",
                    DashboardDestination.loginGraphNavThird)
            else -> xtNavController.navigate("login_environment_dialog")
        }
    }
}

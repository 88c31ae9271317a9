package app.navigation

import H7.EnrollmentLambda
import kotlin.jvm.internal.Lambda
import l2.NavController
import l2.SnackbarHost

/**
 * Navigation callbacks selected by [kind]; the last kind creates a new [SnackbarHost].
 */
class NavigationLambda(
    @JvmField val navigator: NavController,
    @JvmField val kind: Int,
) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                navigator.navigate("remote_portal_environment")
            }
            1 -> {
                navigator.navigate("mdm_dashboard_location_manage_screen")
            }
            2 -> {
                navigator.navigate("mdm_dashboard_location_details_screen")
            }
            3 -> {
                val navController = navigator
                navController.navigateWithBuilder(
                    "mdm_enrollment_location_permission",
                    EnrollmentLambda(navController, 1)
                )
            }
            4 -> {
                val navController = navigator
                navController.navigateWithBuilder(
                    "mdm_enrollment_completed",
                    EnrollmentLambda(navController, 2)
                )
            }
            5 -> {
                navigator.navigate("mdm_enrollment_completed")
            }
            else -> {
                return SnackbarHost()
            }
        }
        return Unit
    }
}

/*
 * Zero-argument callbacks for screen navigation: the kind fixed at construction picks which route
 * the captured NavController opens, or, for the fallback kind, builds a SnackbarHostState.
 */
package app.navigation

import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavController
import app.navigation3.DefaultNavigationConfig
import kotlin.jvm.internal.Lambda

/**
 * Navigation callbacks selected by [kind]; the last kind creates a new [SnackbarHostState].
 */
class NavigationLambda(
    @JvmField val navigator: NavController,
    @JvmField val kind: Int,
) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        // Kinds 0 to 5 navigate and then return Unit; any other kind returns a new
        // SnackbarHostState on each call, which is why the return type is Any.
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
            // Kinds 3 and 4 pass options built from the controller's previous destination; kind 5
            // opens the same completed route as kind 4 but without those options.
            3 -> {
                val navController = navigator
                navController.navigate(
                    "mdm_enrollment_location_permission",
                    DefaultNavigationConfig.fromPreviousDestination(navController)
                )
            }
            4 -> {
                val navController = navigator
                navController.navigate(
                    "mdm_enrollment_completed",
                    DefaultNavigationConfig.fromPreviousDestination(navController)
                )
            }
            5 -> {
                navigator.navigate("mdm_enrollment_completed")
            }
            else -> {
                return SnackbarHostState()
            }
        }
        return Unit
    }
}

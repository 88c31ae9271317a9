package navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.branding.BrandingHeader
import app.dashboard.VectorRenderer
import androidx.compose.foundation.layout.PaddingValues as ComposableContent
import app.navigation3.MfaRouteBuilder
import app.navigation3.NavigationAction
import androidx.navigation.NavHostController as B_2

// Represents a navigation route for the login screen, including actions and UI content
class LoginRoute(
    private val onLogin: NavigationAction,
    private val onSignUp: NavigationAction,
    private val onCancel: NavigationAction,
    private val onNavigateBack: NavigationAction,
    private val authenticationHelper: ComposableContent,
    private val actionHandler: B_2
) {

    // Composable invocation for this route — Renders the login screen with arguments
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // Extract nullable email argument from the navigation back stack
        val email = navBackStackEntry.arguments?.getString("LOGIN_EMAIL_ARG").orEmpty()

        // Extract boolean flag for showing the MDM Dashboard button, default to false
        val showDashboardButton = navBackStackEntry.arguments
            ?.getBoolean("LOGIN_SHOW_MDM_DASHBOARD_ACTION_BUTTON_ARG")
            ?: false

        // Render the actual login screen composable with all required params
        VectorRenderer.LoginScreen(
            email = email,
            showMdmDashboardButton = showDashboardButton,
            onMdmDashboard = this.onLogin,
            onLoginSuccess = this.onSignUp,
            onMfaRequired = MfaRouteBuilder(actionHandler, 2),
            onEnvironment = NavigationAction(actionHandler, 25),
            onRemoteSupport = onCancel,
            header = { BrandingHeader() },
        )
    }
}

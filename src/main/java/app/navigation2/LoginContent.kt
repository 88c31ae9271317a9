package app.navigation2

import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.mfa.MfaConfiguration
import app.mfa.ui.MfaScreens
import app.navigation.NavArgumentLambda
import com.google.gson.Gson
import app.navigation3.NavigationAction
import navigation.LoginRoute

/**
 * The destinations of the login graph: the login screen, with its four ways out (the MDM dashboard, the
 * dashboard, the remote portal and the log) and the scaffold's padding, and its MFA step.
 */
internal class LoginContent(
    private val onLogin: NavigationAction,
    private val onSignUp: NavigationAction,
    private val onCancel: NavigationAction,
    private val onNavigateBack: NavigationAction,
    private val padding: PaddingValues,
    private val navController: NavHostController,
    private val kind: Int,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        val route = LoginRoute(onLogin, onSignUp, onCancel, onNavigateBack, padding, navController)
        builder.composable("login_screen") { entry -> route.invoke(this, entry) }
        // The MFA step of the sign-in, opened by MfaRouteBuilder kind 2; once signed in, the dashboard replaces the
        // login graph.
        builder.composable(
            "login_mfa_screen?MFA_TOKEN_COMMON_ARG={MFA_TOKEN_COMMON_ARG}" +
                "&MFA_SMS_FOUR_LAST_DIGITS_COMMON_ARG={MFA_SMS_FOUR_LAST_DIGITS_COMMON_ARG}" +
                "&MFA_CONFIGURATION_COMMON_ARG={MFA_CONFIGURATION_COMMON_ARG}" +
                "&MFA_LOGIN_EMAIL_ARG={MFA_LOGIN_EMAIL_ARG}&MFA_LOGIN_KEEP_SIGNED_IN_ARG={MFA_LOGIN_KEEP_SIGNED_IN_ARG}",
            listOf(
                navArgument("MFA_TOKEN_COMMON_ARG", NavArgumentLambda.nullableArgument),
                navArgument("MFA_SMS_FOUR_LAST_DIGITS_COMMON_ARG", NavArgumentLambda.nullableArgument),
                navArgument("MFA_CONFIGURATION_COMMON_ARG", NavArgumentLambda.nullableArgument),
                navArgument("MFA_LOGIN_EMAIL_ARG", NavArgumentLambda.nullableArgument),
                navArgument("MFA_LOGIN_KEEP_SIGNED_IN_ARG", NavArgumentLambda.boolArgument),
            ),
        ) { entry ->
            val arguments = entry.arguments
            val configuration = arguments?.getString("MFA_CONFIGURATION_COMMON_ARG")
                ?.let { Gson().fromJson(it, MfaConfiguration::class.java) }
            MfaScreens.verificationScreen(
                navController::navigateUp,
                onSignUp,
                arguments?.getString("MFA_TOKEN_COMMON_ARG"),
                arguments?.getString("MFA_SMS_FOUR_LAST_DIGITS_COMMON_ARG")?.ifEmpty { null },
                configuration,
            )
        }
    }
}

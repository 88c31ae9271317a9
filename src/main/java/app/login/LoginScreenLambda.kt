/*
 * Captures the arguments of one LoginScreen call so that the same call can be repeated from
 * composition.
 */
package app.login

import androidx.compose.runtime.Composable
import app.dashboard.VectorRenderer
import app.navigation3.MfaRouteBuilder
import app.navigation3.NavigationAction

/**
 * Recomposition callback that calls LoginScreen again with the captured arguments.
 */
class LoginScreenLambda(
    val loginHint: String,
    val isEnabled: Boolean,
    val localeList: NavigationAction,
    val scopeList: NavigationAction,
    val audienceList: MfaRouteBuilder,
    val forceRefresh: NavigationAction,
    val remoteHost: NavigationAction,
    val onSignIn: LoginViewModel
) {

    @Composable
    operator fun invoke() {
        // Being @Composable, this can only run inside composition; onSignIn is passed by the name
        // viewModel, and the other seven values by position.
        VectorRenderer.LoginScreen(
            loginHint,
            isEnabled,
            localeList,
            scopeList,
            audienceList,
            forceRefresh,
            remoteHost,
            viewModel = onSignIn
        )
    }
}

package app.login

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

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
    val email: NavigationAction,
    val password: ComposableContent,
    val onSignIn: LoginViewModel,
    val qaCard: BravaZoViewModel,
    val showShareDataCard: Int,
    val showHelpButton: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        val l = updateChangedFlags(showShareDataCard or 1)
        val l2 = updateChangedFlags(showHelpButton)
        VectorRenderer.LoginScreen(
            loginHint,
            isEnabled,
            localeList,
            scopeList,
            audienceList,
            forceRefresh,
            remoteHost,
            email,
            password,
            onSignIn,
            qaCard,
            composer,
            l,
            l2
        )
    }
}

package app.login

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import app.dashboard.VectorRenderer
import app.oauth.OAuthConfiguration
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.TokenResponse

/**
 * The SSO sign-in of the login screen: the AppAuth service of [activity] that the authorization
 * request is sent through with [launcher], and what to do when no browser or another error stops it.
 */
class SsoClient(
    val configuration: OAuthConfiguration,
    val activity: ComponentActivity,
    val launcher: ActivityResultLauncher<Intent>,
    val onBrowserNotFound: () -> Unit,
    val onGenericError: () -> Unit
) {
    val authService: Lazy<AuthorizationService> = lazy { AuthorizationService(activity) }
}

/** Keeps the SSO e-mail for a retry of the device registration and shows the loading state. */
internal suspend fun checkSsoState(loginViewModel: LoginViewModel) {
    loginViewModel.pendingEmail = loginViewModel.emailState.value
    ShowLoadingAction(loginViewModel).run()
}

/**
 * Exchanges the authorization code of [response] for the SSO tokens, then registers the device
 * with them.
 */
internal suspend fun registerDeviceForSso(loginViewModel: LoginViewModel, response: AuthorizationResponse) {
    val service = VectorRenderer.ssoClient?.authService?.value
    val tokens: TokenResponse? = if (service == null) null else suspendCancellableCoroutine { continuation ->
        service.performTokenRequest(response.createTokenExchangeRequest()) { tokenResponse, _ ->
            continuation.resume(tokenResponse)
        }
    }
    HideLoadingAction(loginViewModel).run()
    if (tokens?.accessToken == null) {
        loginViewModel.onSSOGenericError()
        return
    }
    LoginWithCredentialsAction(loginViewModel, Credentials(tokens.accessToken, tokens.refreshToken.orEmpty())).run()
}

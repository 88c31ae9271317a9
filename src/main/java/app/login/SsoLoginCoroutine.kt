/*
 * Builds an OAuth authorization-code request and launches it through the activity result launcher.
 * It starts a separate SSO state check and publishes a new SsoClient whose error callbacks go to
 * the view model. It then fills the request from the login hint, the first locale, the
 * stay-signed-in flag and the device name.
 */
package app.login

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.dashboard.VectorRenderer
import app.executor2.EmailUtils
import kotlinx.coroutines.launch
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.ResponseTypeValues

/**
 * Suspending block that builds the SSO authorization request for the Login
 * screen and launches it.
 */
class SsoLoginCoroutine(
    val loginViewModel: LoginViewModel,
    val context: Context,
    val launcher: ActivityResultLauncher<Intent>,
    val loginHintState: State<String>,
    val configuration: Configuration
) {

    suspend fun run() {
        // This check is launched but not awaited, so it runs alongside the request building.
        loginViewModel.viewModelScope.launch {
            checkSsoState(loginViewModel)
        }

        // This cast sits outside the try, so a context that is not a ComponentActivity throws
        // ClassCastException to the caller.
        val activity = context as ComponentActivity
        val ssoConfig = loginViewModel.oAuthConfiguration
        val result = SsoClient(
            ssoConfig,
            activity,
            launcher,
            loginViewModel::onBrowserNotFoundError,
            loginViewModel::onSSOGenericError
        )
        VectorRenderer.ssoClient = result

        val loginHint = loginHintState.value
        val locales = configuration.locales
        val staySignedIn = loginViewModel.isSubmittingFlow.value
        val deviceName = EmailUtils.getDeviceName(context)
        // Choosing to stay signed in selects the extended scopes instead of the plain ones.
        val scopes = if (staySignedIn) ssoConfig.extendedScopes else ssoConfig.scopes

        // An empty locale list leaves the locale blank; otherwise only the first locale is sent.
        val locale = if (locales.isEmpty()) "" else locales.get(0).toString()

        val pLoginExtras = Pair("stay_signed_in", staySignedIn.toString())
        val pDeviceName = Pair("device_name", deviceName)
        val pairs = arrayOf(pLoginExtras, pDeviceName)
        val additionalParameters = mapOf(*pairs)

        try {
            val builder = AuthorizationRequest.Builder(ssoConfig.serviceConfiguration(), ssoConfig.clientId(), ResponseTypeValues.CODE, ssoConfig.redirectUri)
            builder.setLoginHint(loginHint)
            builder.setUiLocalesValues(locale)
            builder.setAdditionalParameters(additionalParameters)
            builder.setScopes(scopes)
            val request = builder.build()
            launcher.launch(result.authService.value.getAuthorizationRequestIntent(request))
        } catch (e1: ActivityNotFoundException) {
            result.onBrowserNotFound.invoke()
        } catch (e2: Exception) {
            result.onGenericError.invoke()
        }
    }
}

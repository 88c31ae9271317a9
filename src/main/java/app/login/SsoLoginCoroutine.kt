package app.login

import H4.u0_2
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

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
        loginViewModel.viewModelScope.launch {
            checkSsoState(loginViewModel)
        }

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
        val scopes = if (staySignedIn) ssoConfig.extendedScopes else ssoConfig.scopes

        val locale = if (locales.isEmpty()) "" else locales.get(0).toString()

        val pLoginExtras = Pair("stay_signed_in", staySignedIn.toString())
        val pDeviceName = Pair("device_name", deviceName)
        val pairs = arrayOf(pLoginExtras, pDeviceName)
        val additionalParameters = mapOf(*pairs)

        try {
            val builder = jd.f_2(ssoConfig.serviceConfiguration(), ssoConfig.clientId(), ssoConfig.redirectUri)
            u0_2.D(loginHint, "login hint must be null or not empty")
            builder.c = loginHint
            builder.d = vd.l_2.G(listOf(locale))
            builder.m = vd.d_2.Q(additionalParameters, jd.g_2.s)
            builder.g = vd.l_2.G(scopes)
            val request = builder.a()
            launcher.launch(result.authService.value.a(request))
        } catch (e1: ActivityNotFoundException) {
            result.onBrowserNotFound.invoke()
        } catch (e2: Exception) {
            result.onGenericError.invoke()
        }
    }
}

/*
 * Packages the login screen's state and callbacks into a composable lambda taking a Composer and
 * an Int. Each call forwards the captured values to DashboardLoadedContent: the dashboard content,
 * session key and remember-me flag, the field-change and click adapters, and three password
 * adapters.
 */
package app.support2

import androidx.compose.runtime.Composer
import app.dashboard.DashboardLoadedContent
import app.login.ui.PasswordActionAdapter
import app.mfa2.FunctionReferenceAdapter

class LoginScreenComposable(
    private val loginViewModel: DashboardContent,
    private val sessionKey: String?,
    private val rememberMe: Boolean,
    private val onUsernameChange: FunctionReferenceAdapter,
    private val onPasswordChange: FunctionReferenceAdapter,
    private val passwordAdapter: PasswordActionAdapter,
    private val onLoginClick: () -> Unit,
    private val onForgotClick: () -> Unit,
    private val onSupportClick: FunctionReferenceAdapter,
    private val onHelpClick: FunctionReferenceAdapter,
    private val onContactClick: FunctionReferenceAdapter,
    private val onDeviceClick: FunctionReferenceAdapter,
    private val confirmPasswordAdapter: PasswordActionAdapter,
    private val secondPasswordAdapter: PasswordActionAdapter,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Arguments map one-to-one by name, so a new DashboardLoadedContent parameter needs a
        // matching constructor field here. sessionKey may be null and is passed on as it is,
        // without a check.
        DashboardLoadedContent(
            loginViewModel = loginViewModel,
            sessionKey = sessionKey,
            rememberMe = rememberMe,
            onUsernameChange = onUsernameChange,
            onPasswordChange = onPasswordChange,
            passwordAdapter = passwordAdapter,
            onLoginClick = onLoginClick,
            onForgotClick = onForgotClick,
            onSupportClick = onSupportClick,
            onHelpClick = onHelpClick,
            onContactClick = onContactClick,
            onDeviceClick = onDeviceClick,
            confirmPasswordAdapter = confirmPasswordAdapter,
            secondPasswordAdapter = secondPasswordAdapter,
        )
    }
}

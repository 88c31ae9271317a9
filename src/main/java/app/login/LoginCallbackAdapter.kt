/*
 * Maps one function-shaped callback onto LoginViewModel actions chosen by caseIndex: a password
 * update, one of three boolean states, or storing an SSO response and registering the device.
 */
package app.login

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import net.openid.appauth.AuthorizationResponse

/**
 * Function reference to a LoginViewModel member; [caseIndex] picks the member.
 */
class LoginCallbackAdapter(
    val caseIndex: Int,
    val loginViewModel: LoginViewModel
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        // Each cast throws ClassCastException on a mismatched arg; any index outside 0 to 3,
        // including negatives, takes the SSO branch.
        when (caseIndex) {
            0 -> {
                loginViewModel.updatePassword(arg as String)
            }
            1 -> {
                loginViewModel.isFormEnabledState.value = arg as Boolean
            }
            2 -> {
                loginViewModel.isSubmitting.value = arg as Boolean
            }
            3 -> {
                loginViewModel.isLoadingState.value = arg as Boolean
            }
            else -> {
                // Keeps the SSO result and registers the device with it
                loginViewModel.ssoResponse = arg as AuthorizationResponse
                loginViewModel.currentStep = LoginStep.REGISTER_DEVICE
                // Registration is launched after the step is set and is not awaited, so invoke
                // returns before it finishes.
                loginViewModel.viewModelScope.launch {
                    registerDeviceForSso(loginViewModel, arg)
                }
            }
        }
    }
}

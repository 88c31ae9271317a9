package app.login

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Used as a snackbar retry callback, so it takes no arguments. [kind] is the step that failed for want
 * of a connection: 0 the sign-in, 1 the SSO device registration, 2 the stored session check.
 */
class ViewModelAction(
    private val viewModel: LoginViewModel,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> viewModel.viewModelScope.launch { viewModel.checkLogin() }
            1 -> viewModel.ssoResponse?.let { response ->
                viewModel.viewModelScope.launch { registerDeviceForSso(viewModel, response) }
            }
            else -> viewModel.refreshSession()
        }
    }
}

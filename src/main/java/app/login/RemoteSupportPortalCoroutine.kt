package app.login

/**
 * Suspending block that collects the REMOTE_SUPPORT_PORTAL feature flag.
 */
class RemoteSupportPortalCoroutine(
    val loginViewModel: LoginViewModel
) {

    suspend fun run() {
        val flag = loginViewModel.checkFeatureFlagUseCase.get(FeatureFlag.REMOTE_SUPPORT_PORTAL)
        flag.collect { enabled ->
            ComposeHelpers.dispatchFlag(loginViewModel, enabled)
        }
    }
}

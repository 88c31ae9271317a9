/*
 * Mirrors the REMOTE_SUPPORT_PORTAL flag into remoteSupportPortalEnabled.
 */
package app.login

import featureflag.FeatureFlag

/**
 * Suspending block that collects the REMOTE_SUPPORT_PORTAL feature flag.
 */
class RemoteSupportPortalCoroutine(
    val loginViewModel: LoginViewModel
) {

    suspend fun run() {
        val flag = loginViewModel.checkFeatureFlagUseCase.observeFlag(FeatureFlag.REMOTE_SUPPORT_PORTAL)
        // collect suspends until the flow ends or the coroutine is cancelled, and each emission
        // overwrites the state.
        flag.collect { enabled ->
            loginViewModel.remoteSupportPortalEnabled.value = enabled
        }
    }
}

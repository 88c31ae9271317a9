/*
 * Waits 1.5 seconds, then reads the current restrictions and sets exactly one of the view model's
 * two flags to true. isEnabled is set only when the location permission is not missing and the
 * restrictions either lack both a registration key and an agent URL or have geolocation enabled;
 * every other case sets isRegistered.
 */
package app.mdm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class RestrictionsCheckCoroutine(
    viewModel: MdmStatusViewModel
) : suspend (CoroutineScope) -> Unit {

    private val targetViewModel = viewModel

    override suspend fun invoke(scope: CoroutineScope) {
        delay(1500L)

        val viewModel = targetViewModel
        val mViewModel = viewModel.mdmHandler
        val restrictions = mViewModel.getRestrictionsUseCase.restrictions.value

        // Null restrictions make both checks null, so branch is false.
        val branch = restrictions?.registrationKey != null || restrictions?.agentBaseUrl != null

        // Without a registration key or agent URL, or with geolocation enabled, the location permission decides
        if (!branch || mViewModel.getRestrictionsUseCase.restrictions.value?.geolocation?.enabled == true) {
            if (!viewModel.settings.hasMissingLocationPermission()) {
                viewModel.mutableIsEnabled.value = true
                return
            }
        }

        // Also reached when the permission check runs but reports a missing permission.
        viewModel.mutableIsRegistered.value = true
    }
}

package app.mdm

import app.ui.compose4.ComposeHelpers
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
        val restrictions = mViewModel.registrationState.restrictions.value

        val branch = restrictions?.registrationKey != null || restrictions?.agentBaseUrl != null

        // Without a registration key or agent URL, or with geolocation enabled, the location permission decides
        if (!branch || ComposeHelpers.booleanOrFalse(mViewModel.registrationState.restrictions.value?.geolocation?.enabled)) {
            if (!viewModel.settings.hasMissingLocationPermission()) {
                viewModel.mutableIsEnabled.value = true
                return
            }
        }

        viewModel.mutableIsRegistered.value = true
    }
}

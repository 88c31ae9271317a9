/*
 * Watches the remote support portal feature flag through the view model's use case and hands each
 * emitted value to a RestrictionsCollector bound to the same view model.
 */
package app.mdm.dashboard

import featureflag.FeatureFlag
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the remote support portal feature flag into a [RestrictionsCollector].
 */
class RemoteSupportCollector(
    private val state: MDMDashboardViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = state
        val remoteSupportFlow = viewModel.checkFeatureFlagUseCase.observeFlag(FeatureFlag.REMOTE_SUPPORT_PORTAL)
        val collector = RestrictionsCollector(viewModel, 0)
        // Suspends for as long as the flow is collected.
        remoteSupportFlow.collect(collector)
    }
}

/*
 * Passes each REMOTE_SUPPORT_PORTAL flag value to a FeatureFlagCollector built with 1, suspending
 * throughout.
 */
package app.support2

import featureflag.FeatureFlag

internal suspend fun SupportViewModel.collectRemoteSupportPortal() {
    checkFeatureFlagUseCase.observeFlag(FeatureFlag.REMOTE_SUPPORT_PORTAL).collect(FeatureFlagCollector(this, 1))
}

package app.support2

import featureflag.FeatureFlag

private suspend fun SupportViewModel.collectRemoteSupportPortal() {
    // Collection suspends for as long as the flag flow keeps emitting.
    checkFeatureFlagUseCase(FeatureFlag.REMOTE_SUPPORT_PORTAL).collect(FeatureFlagCollector(this, 1))
}

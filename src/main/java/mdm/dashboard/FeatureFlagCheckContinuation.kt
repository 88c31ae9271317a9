/*
 * When navigation is not enabled, requests the MDM_DASHBOARD flag and collects it. Otherwise it
 * turns navigation off and emits on settingsEvents.
 */
package mdm.dashboard

import collectors.FlagCollector
import featureflag.FeatureFlag

suspend fun MdmEnrollmentViewModel.FeatureFlagCheckContinuation() {
    val featureFlagEnabled = this.navigationUseCase.isEnabled.value
    if (!(featureFlagEnabled)) {
        val flow = this.checkFeatureFlagUseCase.execute(FeatureFlag.MDM_DASHBOARD)
        flow.collect(FlagCollector(this, 7))
    } else {
        this.navigationUseCase._isEnabled.value = false
        this.sessionClosedEvents.emit(true)
    }
}

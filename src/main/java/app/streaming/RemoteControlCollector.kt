/*
 * Collects the remote-control feature flag until cancelled, handing each value to
 * ConnectionCollector kind 1, which publishes isReady and may start the profile-owner check.
 */
package app.streaming

import featureflag.FeatureFlag

internal class RemoteControlCollector(private val controller: StreamingViewModel) {

    suspend fun run() {
        controller
            .featureFlagUseCase
            .observeFlag(FeatureFlag.NINJA_REMOTE_REMOTE_CONTROL)
            .collect(ConnectionCollector(controller, 1))
    }
}

/*
 * Collects the mic-and-audio feature flag until cancelled, forwarding each value to isPaused
 * through ConnectionCollector kind 0.
 */
package app.streaming

import featureflag.FeatureFlag

internal class MicAudioCollector(private val controller: StreamingViewModel) {

    suspend fun run() {
        controller
            .featureFlagUseCase
            .observeFlag(FeatureFlag.NINJA_REMOTE_MIC_AND_AUDIO)
            .collect(ConnectionCollector(controller, 0))
    }
}

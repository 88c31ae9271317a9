package featureflag

import android.util.Log
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Once the remote configs are ready, resolves the boolean value of [flag]
 * (activated configs first, then defaults) and sends it to [producer].
 */
internal class FlagCollector(
    private val owner: CheckFeatureFlagUseCase,
    private val flag: FeatureFlag,
    private val producer: ProducerScope<Boolean>,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // State starts false until a fetch callback sets it true, so nothing is sent before that.
        if (!value) return

        val key = flag.key
        // Activated configs first, then defaults; a value that is neither true nor false reads as false.
        val isEnabled = owner.remoteConfig.getBoolean(key)

        Log.d("FEATURE_FLAG", "$flag is enabled: $isEnabled")
        // Because state is a StateFlow, repeated true values are not re-emitted. A new send
        // happens only if state goes back to false and then true.
        producer.send(isEnabled)
    }
}

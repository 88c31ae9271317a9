package featureflag

import android.util.Log
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONException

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
        val handler = owner.remoteConfig.h
        val activatedCache = handler.c
        val activatedConfigs = activatedCache.c()
        val activatedValue = if (activatedConfigs != null) {
            try {
                activatedConfigs.b.getString(key)
            } catch (e: JSONException) {
                null
            }
        } else {
            null
        }
        val falsePattern = j5.i_2.f
        val truePattern = j5.i_2.e

        // The activated value wins if it matches either pattern. Otherwise the default value is
        // tried. A missing value, or one that matches neither pattern, falls through, and the
        // result is false.
        val isEnabled = run resolve@{
            if (activatedValue != null) {
                if (truePattern.matcher(activatedValue).matches()) {
                    // Only a matching activated value is passed to handler.a with the activated
                    // configs. Matching defaults are not.
                    handler.a(key, activatedCache.c())
                    return@resolve true
                }
                if (falsePattern.matcher(activatedValue).matches()) {
                    handler.a(key, activatedCache.c())
                    return@resolve false
                }
            }
            val defaultConfigs = handler.d.c()
            val defaultValue = if (defaultConfigs != null) {
                try {
                    defaultConfigs.b.getString(key)
                } catch (e: JSONException) {
                    null
                }
            } else {
                null
            }
            if (defaultValue != null) {
                if (truePattern.matcher(defaultValue).matches()) {
                    return@resolve true
                }
                if (falsePattern.matcher(defaultValue).matches()) {
                    return@resolve false
                }
            }
            Log.w("FirebaseRemoteConfig", "No value of type 'Boolean' exists for parameter key '$key'.")
            false
        }

        Log.d("FEATURE_FLAG", "$flag is enabled: $isEnabled")
        // Because state is a StateFlow, repeated true values are not re-emitted. A new send
        // happens only if state goes back to false and then true.
        producer.send(isEnabled)
    }
}

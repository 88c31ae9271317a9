package featureflag

import android.util.Log
import f4.b_2
import f4.c_2
import f4.d_2
import f4.n_2

/**
 * Canceled, failed and completed fetches all set state to true, so observers waiting on state go
 * on to resolve flags from whatever configs are present.
 */
class FetchCallback(private val repository: CheckFeatureFlagUseCase) : c_2, d_2, b_2 {
    override fun b() {
        Log.e("FEATURE_FLAG", "Canceled - Couldn't fetch the remote configs.")
        repository.state.value = true
    }

    override fun d(e: Exception) {
        Log.e("FEATURE_FLAG", "Failure - Couldn't fetch the remote configs.")
        repository.state.value = true
    }

    override fun f(task: n_2) {
        if (task.l()) {
            Log.d("FEATURE_FLAG", "Config params updated: ${task.j()}")
        } else {
            Log.e("FEATURE_FLAG", "Couldn't fetch the remote configs.")
        }
        repository.state.value = true
    }
}

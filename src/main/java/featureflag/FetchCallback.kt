/*
 * Marks the fetch attempt as finished: each callback, whether complete, failed or canceled, sets
 * the use case's shared state to true. Waiting FlagCollectors then read their flags from the
 * activated configs or the defaults.
 */
package featureflag

import android.util.Log
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task

class FetchCallback(private val repository: CheckFeatureFlagUseCase) : OnCompleteListener<Boolean>, OnFailureListener, OnCanceledListener {
    override fun onCanceled() {
        Log.e("FEATURE_FLAG", "Canceled - Couldn't fetch the remote configs.")
        repository.state.value = true
    }

    override fun onFailure(e: Exception) {
        Log.e("FEATURE_FLAG", "Failure - Couldn't fetch the remote configs.")
        repository.state.value = true
    }

    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) {
            Log.d("FEATURE_FLAG", "Config params updated: ${task.result}")
        } else {
            Log.e("FEATURE_FLAG", "Couldn't fetch the remote configs.")
        }
        // Set even when the task failed, so observers still get a value instead of waiting
        // forever.
        repository.state.value = true
    }
}

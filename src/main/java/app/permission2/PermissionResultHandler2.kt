/*
 * Adapts an activity result callback to the view model's permission handling. The kind number
 * picks how the untyped result is cast and which coroutine runs in viewModelScope. kind 0 expects
 * an ActivityResult and re-checks background access; kind 1 expects a permission map and takes its
 * first value. Any other kind clears background-granted and passes a non-empty map to
 * onPermissionsResult.
 */
package app.permission2

import androidx.activity.result.ActivityResult
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class PermissionResultHandler2(
    private val viewModel: ArticleListViewModel,
    private val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                // This cast throws if result is not an ActivityResult; the result's contents are
                // not used.
                result as ActivityResult
                viewModel.viewModelScope.launch {
                    BackgroundLocationCheckCoroutine(viewModel)
                }
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val map = result as Map<String, Boolean>
                // Only the first entry counts; an empty map gives null, which
                // LocationPermissionResultCoroutine handles as denied.
                val permissionGranted = map.values.firstOrNull()
                viewModel.viewModelScope.launch {
                    LocationPermissionResultCoroutine(viewModel, permissionGranted)
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val map = result as Map<String, Boolean>
                // Cleared before routing, so an empty map leaves background access false and
                // starts nothing else.
                viewModel.backgroundGrantedState.value = false
                if (map.isNotEmpty()) {
                    viewModel.viewModelScope.launch {
                        ArticleListViewModel.onPermissionsResult(viewModel, map)
                    }
                }
            }
        }
    }
}

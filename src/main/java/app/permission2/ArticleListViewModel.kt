/*
 * Holds the state and events of a location permission flow. Two state flows carry
 * background-granted and rationale flags. Shared flows for granted, denied, retry and dismiss
 * events have internal setters, so the package's top-level suspend functions emit into them. The
 * shared flows have no replay, so an event emitted while nothing collects is lost.
 * onPermissionsResult chooses which result path runs.
 */
package app.permission2

import android.Manifest
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.snackbar.SnackbarManager
import app.permission.LocationPermissionHelper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ArticleListViewModel(
    val snackbarManager: SnackbarManager,
    internal val permissionHelper: LocationPermissionHelper,
) : ViewModel() {

    internal val backgroundGrantedState = MutableStateFlow(false)
    val backgroundGranted: StateFlow<Boolean> = backgroundGrantedState.asStateFlow()

    private val rationaleShownState = MutableStateFlow(false)
    val rationaleShown: StateFlow<Boolean> = rationaleShownState.asStateFlow()

    private val grantedEvents = MutableSharedFlow<Boolean>()
    val grantedEventsFlow: SharedFlow<Boolean> = grantedEvents.asSharedFlow()

    internal val deniedEvents = MutableSharedFlow<Boolean>()
    val deniedEventsFlow: SharedFlow<Boolean> = deniedEvents.asSharedFlow()

    internal val retryEvents = MutableSharedFlow<Boolean>()
    val retryEventsFlow: SharedFlow<Boolean> = retryEvents.asSharedFlow()

    internal val dismissEvents = MutableSharedFlow<Boolean>()
    val dismissEventsFlow: SharedFlow<Boolean> = dismissEvents.asSharedFlow()

    /**
     * Read by ArticleRefreshCoroutine to choose between a denied event and marking background
     * access granted.
     */
    internal val backgroundRequested = MutableStateFlow(false)

    @JvmField
    val approximateLocationFlag = MutableStateFlow(false)

    @JvmField
    val locationFlag = MutableStateFlow(false)

    companion object {
        // On Android 10+ with ACCESS_BACKGROUND_LOCATION absent or false, emits a granted event;
        // otherwise it finishes with granted true. For example, {FINE_LOCATION=true} on API 29
        // gives a granted event, and on API 28 it finishes as granted.
        fun onPermissionsResult(
            viewModel: ArticleListViewModel,
            permissions: Map<String, Boolean>,
        ) {
            // Background location still missing on Android 10+: signal it; otherwise finish the location result
            if (!permissions.getOrDefault(Manifest.permission.ACCESS_BACKGROUND_LOCATION, false) &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
            ) {
                viewModel.viewModelScope.launch {
                    viewModel.grantedEvents.emit(true)
                }
                return
            }
            // true is passed whatever the map values are.
            viewModel.viewModelScope.launch {
                LocationPermissionResultCoroutine(viewModel, true)
            }
        }
    }
    /**
     * emit is a suspend call, so it is launched in viewModelScope.
     */
    fun resetGrantedState() {
        viewModelScope.launch {
            grantedEvents.emit(false)
        }
    }
}

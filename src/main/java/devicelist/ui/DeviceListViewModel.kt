/*
 * Exposes device loading and device selection to the UI through two flows. Construction starts a
 * load at once. loadDevicesSuspend and selectDeviceSuspend run in viewModelScope and write the
 * mutable members, while the UI reads only the read-only updates and selectedDeviceEvents views.
 */
package devicelist.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.device2.DeviceItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asStateFlow
import app.ui.snackbar.SnackbarManager
import app.device.list.DeviceListUseCase

internal class DeviceListViewModel(
    internal val deviceListUseCase: DeviceListUseCase,
    internal val snackbarManager: SnackbarManager,
) : ViewModel() {

    /**
     * Last successfully loaded content. It is kept so that a non-connection failure can re-emit it
     * instead of clearing the screen.
     */
    internal var deviceListContent: DeviceListContent =
        DeviceListContent(emptyList(), showList = false, showNoDeviceMessage = false)

    /**
     * Starts idle with the empty content above, before the first load emits LoadingState.
     */
    internal val uiState = MutableStateFlow<UiState>(IdleState(deviceListContent))

    val updates = uiState.asStateFlow()

    /** The device the user selected last. */
    internal var selectedDevice: DeviceItem? = null

    /** Emits true when the user selects a device. */
    internal val selectedDeviceFlow = MutableSharedFlow<Boolean>()

    /**
     * The flow is created with no replay and no buffer. An emission with no active collector is
     * lost, and a late collector never receives earlier selections.
     */
    val selectedDeviceEvents: SharedFlow<Boolean> = selectedDeviceFlow

    init {
        loadDevices()
    }

    /** Loads the user's devices (also the retry of the connection-error state). */
    fun loadDevices() {
        viewModelScope.launch { loadDevicesSuspend() }
    }

    fun selectDevice(item: DeviceItem) {
        viewModelScope.launch { selectDeviceSuspend(item) }
    }
}

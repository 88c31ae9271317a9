package devicelist.ui

import androidx.lifecycle.ViewModel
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

    internal var deviceListContent: DeviceListContent =
        DeviceListContent(emptyList(), showList = false, showNoDeviceMessage = false)

    internal val uiState = MutableStateFlow<UiState>(IdleState(deviceListContent))

    val updates = uiState.asStateFlow()

    /** The device the user selected last. */
    internal var selectedDevice: DeviceItem? = null

    /** Emits true when the user selects a device. */
    internal val selectedDeviceFlow = MutableSharedFlow<Boolean>()

    val selectedDeviceEvents: SharedFlow<Boolean> = selectedDeviceFlow
}

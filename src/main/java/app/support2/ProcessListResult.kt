package app.support2

import app.device2.DeviceItem
import app.ui.components.isConnectionError

internal suspend fun SupportViewModel.processListResult() {
    // isStarted stays false during loading and becomes true afterwards, whatever the outcome.
    isStarted = false
    val result: Result<List<DeviceItem>?> = deviceListUseCase.load()
    val items = result.getOrNull()
    val exception = result.exceptionOrNull()

    isStarted = true

    if (result.isSuccess) {
        if (items != null) {
            // At most two items are shown. With 5 items, deviceList holds 2, deviceCount is 5 and
            // showAllDevicesOption is true.
            uiState = uiState.copy(
                showAllDevicesOption = items.size > 2,
                showNoDeviceMessage = items.isEmpty(),
                showDeviceList = items.isNotEmpty(),
                deviceList = items.take(2),
                deviceCount = items.size,
            )
        }
        publishUiState()
        return
    }

    if (exception != null && isConnectionError(exception)) {
        awaitStableUiState()
        return
    }

    // A failure that is not a connection error is shown as an empty list.
    uiState = uiState.copy(showNoDeviceMessage = true)
    publishUiState()
    snackbarManager.showError()
}

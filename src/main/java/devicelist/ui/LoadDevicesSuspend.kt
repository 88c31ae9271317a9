/*
 * Maps a device load to UI states. It emits LoadingState first, then one of three outcomes:
 * IdleState with fresh content on success, ConnectionErrorState on a connection error, or the
 * previous IdleState plus a snackbar on any other failure.
 */
package devicelist.ui

import app.ui.components.isConnectionError

internal suspend fun DeviceListViewModel.loadDevicesSuspend() {
    uiState.emit(LoadingState)
    val result = deviceListUseCase.load()
    // A null list counts as empty. For null or [] the content has showList false and
    // showNoDeviceMessage true; for two devices the flags are reversed.
    result.onSuccess { deviceList ->
        deviceListContent = DeviceListContent(
            deviceList = deviceList ?: emptyList(),
            showList = !deviceList.isNullOrEmpty(),
            showNoDeviceMessage = deviceList.isNullOrEmpty()
        )
        uiState.emit(IdleState(deviceListContent))
    }.onFailure {
        if(isConnectionError(it)) {
            uiState.emit(ConnectionErrorState)
        } else {
            // Re-emit the current idle state when a non-connection error occurs.
            uiState.emit(IdleState(deviceListContent))
            snackbarManager.showMessage()
        }
    }
}

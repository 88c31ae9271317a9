/*
 * Refreshes the device overview by emitting LoadingSignal, then IdleState with new content on
 * success, DismissSignal on connection errors, or otherwise the old content and an error snackbar.
 */
package app.device.dashboard

import app.ui.components.isConnectionError
import app.ui.compose4.booleanOrFalse

internal suspend fun DeviceDashboardViewModel.loadState() {
    mutableState.emit(LoadingSignal)
    val deviceDetailsResult = deviceDetailsUseCase.fetchOverview(device.id)
    // Read before the update, so the previous showCreateTicketButton value carries over.
    val currentState = currentState
    if (deviceDetailsResult.isSuccess) {
        val deviceDetails = deviceDetailsResult.getOrNull()
        // True only when the device reports remote access enabled and the session flag is also
        // true.
        val isNinjaConnectAvailable = (deviceDetails
            ?.remoteAccess
            ?.isEnabled == true
                && sessionUseCase
            .session
            .value
            ?.hasNinjaRemoteEnabled
            .booleanOrFalse())
        val uiContent = DeviceDashboardContent(
            deviceDetails = deviceDetails,
            showCreateTicketButton = currentState.showCreateTicketButton,
            showRemoteAccess = isNinjaConnectAvailable
        )
        // Stored first, so loadText and later failures reuse this content.
        this.currentState = uiContent
        mutableState.emit(IdleState(uiContent = uiContent))
        return
    }
    val deviceDetailsError = deviceDetailsResult.exceptionOrNull()
    if (isConnectionError(deviceDetailsError)) {
        mutableState.emit(DismissSignal)
        return
    }
    mutableState.emit(IdleState(uiContent = currentState))
    snackbarManager.showError()
}

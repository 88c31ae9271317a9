/*
 * Fetches the remote-connect URL for the device and treats failure, null or empty as one case:
 * actionEvents gets false, then DismissSignal follows on connection errors, or else IdleState plus
 * a snackbar; on success actionEvents gets true and sessionUrl is stored.
 */
package app.device.dashboard

import app.ui.components.isConnectionError

internal suspend fun DeviceDashboardViewModel.loadText() {
    mutableState.emit(LoadingSignal)
    val deviceIdResult = getNinjaConnectSessionUrlUseCase.fetchConnectUrl(device.id)
    val deviceIdValue = deviceIdResult.getOrNull()
    val deviceIdError = deviceIdResult.exceptionOrNull()
    if (deviceIdResult.isFailure
        || deviceIdValue == null
        || deviceIdValue.isEmpty()
    ) {
        if (deviceIdResult.isFailure && isConnectionError(deviceIdError)) {
            actionEvents.emit(false)
            mutableState.emit(DismissSignal)
            return
        }
        actionEvents.emit(false)
        mutableState.emit(IdleState(uiContent = currentState))
        snackbarManager.showSnackbar(messageRes = 2131820946)
        return
    }
    actionEvents.emit(true)
    sessionUrl = deviceIdValue
    // Returns to Idle with currentState unchanged.
    mutableState.emit(IdleState(uiContent = currentState))
    return
}

/*
 * Reloads device details behind a loading state, then returns to idle with either the fresh
 * content or, on failure, the content already held. A failure also raises a snackbar, and only a
 * connection error gets the network-settings action.
 */
package app.mdm.dashboard

import app.ui.components.isConnectionError

class SettingsClickHandler(
    private val owner: MDMDashboardViewModel,
) {
    suspend operator fun invoke() {
        owner._contentState.emit(LoadingScreenState)
        val result = owner.mdmDeviceDetailsUseCase.suspendAndGet()
        val error = result.exceptionOrNull()
        if (result.isSuccess) {
            owner.dashboardContent = MDMDashboardContent(result.getOrNull())
            owner._contentState.emit(IdleState(owner.dashboardContent))
            return
        }
        // On failure the earlier dashboardContent is kept, so the screen leaves loading without
        // losing what it showed.
        owner._contentState.emit(IdleState(owner.dashboardContent))
        if (isConnectionError(error)) {
            // Offer a shortcut to the system network settings
            owner.snackbarManager.showNetworkError(owner::onOpenNetworkSettingsClicked)
        } else {
            owner.snackbarManager.showError()
        }
    }
}

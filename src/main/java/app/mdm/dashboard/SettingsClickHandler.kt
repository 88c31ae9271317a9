package app.mdm.dashboard

import errors.isNetworkError

class SettingsClickHandler(
    private val owner: MDMDashboardViewModel,
) {
    suspend operator fun invoke() {
        owner.contentStateFlow.emit(LoadingScreenState)
        val result = owner.mdmDeviceDetailsUseCase.suspendAndGet()
        val error = result.exceptionOrNull()
        if (result.isSuccess) {
            owner.contentState = MDMDashboardUiState(result.getOrNull())
            owner.contentStateFlow.emit(ChildScreenState(owner.contentState))
            return
        }
        owner.contentStateFlow.emit(ChildScreenState(owner.contentState))
        if (isNetworkError(error)) {
            // Offer a shortcut to the system network settings
            owner.snackbarManager.showNetworkError(owner::onOpenNetworkSettingsClicked)
        } else {
            owner.snackbarManager.showError()
        }
    }
}

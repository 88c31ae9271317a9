package app.support2

/**
 * Republishes the current uiState without changing it.
 */
private suspend fun SupportViewModel.dispatchStateUpdate() {
    publishUiState()
}

package app.support2

private suspend fun SupportViewModel.processListResult() {
    // started stays false during loading and becomes true afterwards, whatever the outcome.
    started = false
    val result: Result<List<Any?>> = loadItemsUseCase()
    val items = result.getOrNull()
    val exception = result.exceptionOrNull()

    started = true

    if (result.isSuccess) {
        if (items != null) {
            // At most two items are shown. With 5 items, visibleList holds 2, itemCount is 5 and
            // isMoreEnabled is true.
            uiState = uiState.copy(
                isMoreEnabled = items.size > 2,
                isListEmpty = items.isEmpty(),
                isListVisible = items.isNotEmpty(),
                visibleList = items.take(2),
                itemCount = items.size,
            )
            // The empty state shows only for an empty list when skipEmptyState is false.
            emptyStateSignal.value = !skipEmptyState && items.isEmpty()
        }
        publishUiState()
        return
    }

    if (exception != null && exception.isConnectionError()) {
        refreshAll()
        return
    }

    // A failure that is not a connection error is shown as an empty list.
    uiState = uiState.copy(isListEmpty = true)
    emptyStateSignal.value = !skipEmptyState
    publishUiState()
    errorHandler.showError()
}

package app.support2

private suspend fun SupportViewModel.emitSupportEvent() {
    // Emits SupportEvent on uiStateFlow.
    uiStateFlow.emit(SupportEvent)
}

package app.flow4

/**
 * Suspending, so the caller waits until emit on events returns.
 */
suspend fun SnackbarManager.emitCoroutine(collector: FilteredDevicesResult) {
  events.emit(collector)
}

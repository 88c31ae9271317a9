/*
 * Counterpart of emitNavigationFalse that suspends while emitting true on navigationEvents.
 */
package app.device.dashboard

internal suspend fun DeviceDashboardViewModel.emitNavigationTrue() {
    navigationEvents.emit(true)
}

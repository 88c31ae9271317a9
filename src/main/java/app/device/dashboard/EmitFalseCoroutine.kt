/*
 * Suspends while emitting false on the dashboard's navigationEvents flow.
 */
package app.device.dashboard

internal suspend fun DeviceDashboardViewModel.emitNavigationFalse() {
    navigationEvents.emit(false)
}

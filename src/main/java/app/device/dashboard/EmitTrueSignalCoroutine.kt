/*
 * Suspending helper that emits true on the view model's reloadEvents.
 */
package app.device.dashboard

internal suspend fun DeviceDashboardViewModel.emitReloadTrue() {
    reloadEvents.emit(true)
}

/*
 * Suspending helper that emits false on the view model's actionEvents.
 */
package app.device.dashboard

internal suspend fun DeviceDashboardViewModel.emitActionFalse() {
    actionEvents.emit(false)
}

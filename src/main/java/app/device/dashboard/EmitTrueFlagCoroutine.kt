/*
 * Suspending helper that emits true on the view model's messageEvents.
 */
package app.device.dashboard

internal suspend fun DeviceDashboardViewModel.emitMessageTrue() {
    messageEvents.emit(true)
}

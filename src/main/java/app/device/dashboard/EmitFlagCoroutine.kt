package app.device.dashboard

/**
 * Emits a boolean flag to [refreshEvents].
 */
internal suspend fun DeviceDashboardViewModel.emitRefresh(
    value: Boolean
) {
    refreshEvents.emit(value)
}

/*
 * Emits a signal on the view model's refresh event stream when invoked.
 */
package app.mdm.dashboard

class VisibilityTrueEmitter(
    private val owner: MDMDashboardViewModel,
) {
    suspend operator fun invoke() {
        owner._refreshEvents.emit(Unit)
    }
}

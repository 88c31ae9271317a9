/*
 * Emits true on the view model's snackbar event stream when invoked.
 */
package app.mdm.dashboard

class ReadyTrueEmitter(
    private val owner: MDMDashboardViewModel,
) {
    suspend operator fun invoke() {
        owner._snackbarEvents.emit(true)
    }
}

/*
 * Emits true on the view model's _navigationEvents, and the value is lost if nothing is
 * collecting.
 */
package app.mdm.dashboard

class EmitTrueToNavigationEventsLambda(private val owner: MDMDashboardViewModel) {
    suspend operator fun invoke() {
        owner._navigationEvents.emit(true)
    }
}

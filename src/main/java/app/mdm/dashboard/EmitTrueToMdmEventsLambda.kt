/*
 * Emits true on the view model's _mdmEvents, and the value is lost if nothing is collecting.
 */
package app.mdm.dashboard

class EmitTrueToMdmEventsLambda(private val owner: MDMDashboardViewModel) {
    suspend operator fun invoke() {
        owner._mdmEvents.emit(true)
    }
}

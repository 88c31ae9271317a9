/*
 * Idle state carrying loaded dashboard content; toString prints it as Idle(...).
 */
package app.support2

data class DashboardIdleState(
    val dashboardContent: DashboardContent,
) : TransitionController() {
    override fun toString(): String = "Idle(dashboardContent=$dashboardContent)"
}

/*
 * Wraps the dashboard content as the idle DashboardState; equality, hash and text form all depend
 * only on that one content value.
 */
package app.mdm.dashboard

/**
 * Idle state of the MDM dashboard.
 */
data class IdleState(
    val mdmDashboardContent: MDMDashboardContent,
) : DashboardState() {

    override fun toString(): String =
        "Idle(mdmDashboardContent=" + mdmDashboardContent + ")"

    override fun hashCode(): Int = mdmDashboardContent.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IdleState) return false
        return mdmDashboardContent == other.mdmDashboardContent
    }
}

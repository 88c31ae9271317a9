/*
 * UiState that wraps dashboard content, and its toString prints it labeled Idle.
 */
package app.device.dashboard

internal data class IdleState(val uiContent: DeviceDashboardContent) : UiState() {
    override fun toString(): String = "Idle(uiContent=$uiContent)"
}

/*
 * Turns a kind number and a one-argument callback into a no-argument action. When invoked, it
 * hands the callback a tab, a Boolean, or, for kind 4, the value read from H0.c0_2.T.
 */
package app.device.dashboard

/**
 * Passes a fixed value, chosen by [kind], to [callback].
 */
class TabSelectionAction(
    private val kind: Int,
    private val callback: Function1<Any?, Any?>
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> callback(DeviceDashboardTab.DETAILS)
            1 -> callback(DeviceDashboardTab.REMOTE_ACCESS)
            2 -> callback(DeviceDashboardTab.DETAILS)
            3 -> callback(DeviceDashboardTab.REMOTE_ACCESS)
            4 -> {
                val scope = H0.c0_2.T
                callback(scope)
                scope.J = scope.D.a(scope.G, scope.I, scope.H)
            }
            // Kinds 5 to 8 all pass false. Any value not matched above, negatives included, passes
            // true.
            5 -> callback(false)
            6 -> callback(false)
            7 -> callback(false)
            8 -> callback(false)
            else -> callback(true)
        }
    }
}

/*
 * Applies system-bar settings when invoked. It passes color and darkIcons to i3.a_2.a, derives one
 * light-navigation flag, forwards that flag to the controller's host, and sets the window's
 * navigation bar color.
 */
package ui.systembar

class ApplySystemBarsAction(
    val controller: i3.a_2,
    val color: Long,
    val darkIcons: Boolean,
    val lightNavigationBar: Boolean,
) : () -> Unit {

    override fun invoke() {
        i3.a_2.a(controller, color, darkIcons)
        val navigationBarColor = p0.u_2.f
        // Without dark icons the navigation bar flag is cleared
        val shouldApplyLightNav = darkIcons && lightNavigationBar
        val transform = i3.c_2.b
        val host = controller.b
        host?.let { (it.q as r4.b_2).a0(shouldApplyLightNav) }
        val window = controller.a
        if (android.os.Build.VERSION.SDK_INT >= 29 && window != null) {
            window.setNavigationBarContrastEnforced(true)
        }
        // The color goes through transform only when light navigation applies and the host is
        // absent or its P() returns false; otherwise p0.u_2.f is used unchanged.
        window?.setNavigationBarColor(
            p0.L_2.E(
                if (shouldApplyLightNav && (host == null || !(host.q as r4.b_2).P())) {
                    (transform.invoke(p0.u_2(navigationBarColor)) as p0.u_2).a
                } else {
                    navigationBarColor
                }
            )
        )
    }
}

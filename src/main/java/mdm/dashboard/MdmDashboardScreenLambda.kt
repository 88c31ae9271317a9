/*
 * Composable body that draws one horizontal divider with the dashboard modifier, and skips to its
 * group end when nothing changed and skipping is allowed.
 */
package mdm.dashboard

import androidx.compose.runtime.Composer
import components.HorizontalDivider
import defaults.DashboardDefaults

object MdmDashboardScreenLambda : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) != 2 || !composer.skipping) {
            HorizontalDivider.render(DashboardDefaults.modifier(), composer, 6)
        } else {
            composer.skipToGroupEnd()
        }
    }
}

/*
 * Composable lambda that draws DashboardPlaceholder with a Modifier built by c_2.k, or skips when
 * nothing has changed.
 */
package app.mdm.dashboard

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import placeholder.DashboardPlaceholder

object DashboardPlaceholderLambda : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // It draws unless the flags report no change and the composer also allows skipping.
        if ((changed and 0xb) != 2 || !composer.skipping) {
            DashboardPlaceholder(androidx.compose.foundation.layout.c_2.k(Modifier, 118, 24), composer, 6)
        } else {
            composer.skipToGroupEnd()
        }
    }
}

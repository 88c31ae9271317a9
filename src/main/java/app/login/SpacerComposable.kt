/*
 * Draws a horizontal divider with a Modifier built by two c_2 calls. When the caller marks its
 * input unchanged and Compose allows skipping, the earlier output stays.
 */
package app.login

import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.skeleton.HorizontalDivider

object SpacerComposable : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            HorizontalDivider(c_2.n(c_2.d(Modifier, 22), 111), composer, 6)
        }
    }
}

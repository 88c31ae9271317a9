/*
 * Draws ErrorStateContent with a null first argument, or skips the group when the changed flags
 * masked by 0x281 equal 128 and the composer is skipping.
 */
package app.filedownload

import T2.f_2
import T2.w_2
import androidx.compose.runtime.Composer
import app.support2.ErrorStateContent

object ComposableSingletons {
    fun invoke(scope: w_2, state: f_2, composer: Composer, changed: Int) {
        if ((changed and 0x281) == 128 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ErrorStateContent(null, composer, 0)
        }
    }
}

/*
 * Compose content lambda shared through one companion instance; it either skips its group or calls
 * renderScaffold with 0.
 */
package app.ui.content

import W.Composer
import W.ComposerImpl
import app.ui.compose3.PageListScreens
import kotlin.jvm.internal.Lambda

/**
 * Scaffold content: skips when the composer allows it, otherwise renders [PageListScreens.renderScaffold].
 */
class ScaffoldContentLambda(arity: Int) : Lambda<Unit>(arity), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // flags = 2 may skip when the composer is skipping, while flags = 3 always renders.
        if (flags and 0x0B == 2 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            PageListScreens.renderScaffold(composer, 0)
        }
    }

    companion object {
        @JvmField
        val instance = ScaffoldContentLambda(2)
    }
}

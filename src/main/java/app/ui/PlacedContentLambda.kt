package app.ui

import runtime.Composer
import runtime.ComposerImpl

/**
 * Renders the content with the given content color unless the composer can skip this group.
 */
class PlacedContentLambda(val sidebarCount: Long, val content: (Composer, Int) -> Unit, val mode: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Skips only when the low two bits of p2 equal 2 and the composer reports skipping.
        if (p2 and 3 == 2 && (p1 as ComposerImpl).skipping) {
            (p1 as ComposerImpl).skipToGroupEnd();
        } else {
            SetupShortcuts(sidebarCount, content, p1, 0);
        }
    }
}

/*
 * Forwards the captured packed size, style and content, together with the composer, to one of two
 * composables: mode 0 calls d_2.N and every other mode calls TextComponent.
 */
package app.ui

import runtime.ComposeUtils
import runtime.Composer
import text.TextStyle

/**
 * Re-invokes a styled content decoration with updated changed flags; [mode] selects which decoration.
 */
class AnimatedContentLambda(val packedSize: Long, val style: TextStyle, val content: (Composer, Int) -> Unit, val flags: Int, val mode: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        when (mode) {
            0 -> {
                // The lowest bit of flags is forced on before ComposeUtils.changed derives the
                // value that is passed on.
                val changedFlags = ComposeUtils.changed(flags or 1);
                com.google.common.util.concurrent.d_2.N(packedSize, style, content, p1, changedFlags);
            }
            else -> {
                val changedFlags = ComposeUtils.changed(flags or 1);
                TextComponent(packedSize, style, content, p1, changedFlags);
            }
        }
    }
}

/*
 * Composes either a row of tag words or an indexed list of composable items, chosen by variant,
 * from one captured list.
 */
package ticket.screen

import androidx.compose.runtime.Composer
import app.ui.components.HorizontalGap
import dimens.AppDimensions
import app.ui.theme.AppTheme
import typography.AppTypography
import kotlin.jvm.internal.Lambda

class TicketTagRow(val variant: Int, val items: List<*>): Lambda<Unit>(3), Function3<Any?, Any?, Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(v1: Any?, v2: Any?, v3: Any?) {
        when (variant) {
            0 -> {
                val composer = v2 as Composer
                val changed = (v3 as Number).toInt()
                if ((changed and 81) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // items must all be Strings. For ["a", "b"] this emits a gap, "a, ", another
                    // gap and "b"; an empty list emits nothing.
                    val words = items
                    words.forEachIndexed { index, word ->
                        val text = word as String
                        HorizontalGap(AppDimensions.of(composer).spacingSmall, composer, 0)
                        // Every word but the last is followed by a comma
                        S.G2_2.a(if (index != words.lastIndex) text + ", " else text, null, AppTheme.colors(composer).textPrimary, 0L, null, null,
                                null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.of(composer).body, composer, 0, 0, 65530)
                    }
                }
            }
            else -> {
                val index = (v1 as Number).toInt()
                val composer = v2 as Composer
                val changed = (v3 as Number).toInt()
                // Mask 14 covers the index status, filled in as 4 or 2 when the caller left it
                // clear; the branch then skips when the result masked with 91 equals 18, as for
                // changed 16 with an unchanged index. Each item must be a Function2 of Composer
                // and Int, and it is invoked with changed 0.
                val dirty = if ((changed and 14) == 0) changed or (if (composer.changed(index)) 4 else 2) else changed
                if ((dirty and 91) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (items[index] as Function2<Composer, Int, Unit>).invoke(composer, 0)
                }
            }
        }
    }

}

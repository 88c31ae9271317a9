/*
 * Lazy-list item content that draws one divider whose height comes from the current app
 * dimensions, and skips its body when the composer allows it.
 */
package app.ticket.notes

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import dimens.AppDimensions
import divider.DividerHelper

internal val NoteItemContent: LazyItemScope.(Composer, Int) -> Unit = { composer, changed ->
    if ((changed and 0x51) == 16 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        DividerHelper.Divider(
            AppDimensions.current(composer).dividerHeight,
            composer,
            0,
        )
    }
}

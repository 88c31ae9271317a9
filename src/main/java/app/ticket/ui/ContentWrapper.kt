/*
 * Recomposition entry that calls PageListScreens.TicketNoteCard again with the arguments captured
 * when the card was first composed.
 */
package app.ticket.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.ui.compose.ComposeUtils
import app.ui.compose3.PageListScreens
import kotlin.jvm.internal.Lambda

/** Restarts [PageListScreens.TicketNoteCard] with the captured arguments on recomposition. */
class ContentWrapper(
    val onExpand: () -> Unit,
    val text: String,
    val showExpand: Boolean,
    val actionText: String?,
    val icon: Int?,
    val enabled: Boolean,
    val onAction: (() -> Unit)?,
    val modifier: Modifier,
    val content: ComposableLambda,
    val endPadding: Dp,
    val changed: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, composeFlags: Int) {
        // The incoming composeFlags are ignored. Instead the captured changed flags, with the
        // lowest bit set, go through ComposeUtils.updateChangedFlags, so the restart reuses the
        // change information of the first call rather than fresh flags.
        val flags = ComposeUtils.updateChangedFlags(changed or 1)
        val content = this.content
        PageListScreens.TicketNoteCard(
            onExpand, text, showExpand, actionText, icon, enabled, onAction, modifier, content, endPadding,
            composer, flags,
        )
    }
}

/*
 * Composes a card: a Box with shadow, border and surface background, holding a Column that shows
 * the ticket note body and then the caller's content. Invoke emits the two layout nodes by hand.
 * It opens the Box, then the Column inside it, and closes both at the end, so the note body and
 * the extra content become children of the Column. Every value used comes from the constructor
 * fields, captured when the lambda is created.
 */
package app.ticket.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.compose.BoxLayoutHelper
import app.ui.compose.ComposeChangeHelpers
import app.ui.compose.ComposeUtils
import app.ui.compose.LayoutHelper
import app.ui.compose.UiSupport
import app.ui.compose3.PageListScreens
import app.ui.theme.AppTheme
import kotlin.jvm.internal.Lambda

/** Card box holding the note body column followed by [content]. */
class ContentColumn(
    val modifier: Modifier,
    val endPadding: Dp,
    val text: String,
    val showExpand: Boolean,
    val onExpand: () -> Unit,
    val actionText: String?,
    val icon: Int?,
    val enabled: Boolean,
    val onAction: (() -> Unit)?,
    val content: ComposableLambda,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, composeFlags: Int) {
        // The previous output is kept only when the flag bits under mask 0xb equal 2 and the
        // composer allows skipping; any other flags redraw the card.
        if ((composeFlags and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val elevation = 8.dp
            val cornerRadius = 13.dp
            val shadowShape = RoundedCornerShape(cornerRadius)
            // Modifier order sets the drawing. The 8 dp shadow on a 13 dp rounded shape comes
            // first, then a 1 dp border in the theme border color, then the surface background.
            val cardModifier = PageListScreens.border(
                UiSupport.shadow(modifier, elevation, shadowShape, true, 24),
                1.dp,
                AppTheme.colors(composer).border,
                RoundedCornerShape(cornerRadius),
            ).background(AppTheme.colors(composer).surface, RectangleShape)

            // The Box aligns its single Column child at the top start.
            val boxMeasurePolicy = BoxLayoutHelper.measurePolicy(Alignment.TopStart, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxModifier = composer.materialize(cardModifier)
            val factory = ComposeUiNode.Constructor
            // A new node is created only while inserting; on recomposition the existing node is
            // reused and its properties are updated below.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            ComposeUtils.set(setMeasurePolicy, composer, boxMeasurePolicy)
            val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
            ComposeUtils.set(setCompositionLocals, composer, boxLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The composite key hash is written on first insertion or when the remembered hash
            // differs, which avoids a redundant update on every pass.
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                ComposeChangeHelpers.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            ComposeUtils.set(setModifier, composer, boxModifier)

            // endPadding reserves space on the end side of the Column only.
            val columnPadding = Modifier.padding(end = endPadding)
            val columnMeasurePolicy = LayoutHelper.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = composer.materialize(columnPadding)
            // The Box node is still open, so this Column node becomes its child.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeUtils.set(setMeasurePolicy, composer, columnMeasurePolicy)
            ComposeUtils.set(setCompositionLocals, composer, columnLocals)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                ComposeChangeHelpers.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
            }
            ComposeUtils.set(setModifier, composer, columnModifier)

            val icon = this.icon
            // The note body is emitted first, so the caller's content always appears below it in
            // the Column.
            PageListScreens.TicketNoteBody(text, showExpand, onExpand, actionText, icon, enabled, onAction, composer, 0)
            content.invoke(composer, 0)
            // The first endNode closes the Column and the second closes the Box; each must match
            // one startReusableNode above.
            composer.endNode()
            composer.endNode()
        }
    }
}

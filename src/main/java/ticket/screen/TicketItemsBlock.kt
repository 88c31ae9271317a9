/*
 * Renders one list item by index for three uses, picked by variant: a ticket custom field, a
 * full-width image page from a resource id, or a formatted log line. items is captured once and
 * each call reads it at the index passed as p2, so that index must lie within the list.
 */
package ticket.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.log2.LogEntry
import app.logs.ui.LogText
import dimens.AppDimensions
import app.ui.theme.AppTheme
import kotlin.jvm.internal.Lambda
import support.ticket.model.TicketCustomField
import ticket.details.TicketAttributeField

class TicketItemsBlock(val variant: Int, val items: List<*>): Lambda<Unit>(4), Function4<Any?, Any?, Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?, p4: Any?, p5: Any?) {
        when (variant) {
            0 -> {
                val index = (p2 as Number).toInt()
                p4 as Composer
                val changed = (p5 as Number).toInt()
                var dirty = changed
                // Bits 1-2 (mask 6) describe p1 and bits 4-5 (mask 48) describe the index. Each is
                // filled in here only when the caller left it clear, using 4 or 2 and 32 or 16 for
                // changed or unchanged.
                if ((changed and 6) == 0) {
                    dirty = (if (p4.changed(p1)) 4 else 2) or changed
                }
                if ((changed and 48) == 0) {
                    dirty = dirty or (if (p4.changed(index)) 32 else 16)
                }
                // 147 keeps bits 0, 1, 4 and 7, so a skip needs 146, which is bits 1, 4 and 7. For
                // example, changed 128 with p1 and index unchanged becomes 128 | 2 | 16 = 146 and
                // skips.
                if ((dirty and 147) == 146 && p4.skipping) {
                    p4.skipToGroupEnd()
                } else {
                    TicketAttributeField(items[index] as TicketCustomField, p4, 8)
                    app.dashboard.C_2.i(0, 1, p4, null)
                }
            }
            1 -> {
                val formatArgs = arrayOfNulls<Any>(1)
                // This branch has no skip check and composes on every call. items here holds
                // resource ids, and the page number fills the single description format argument.
                val page = (p2 as Number).toInt()
                p4 as Composer
                val painter = painterResource((items[page] as Number).toInt(), p4, 0)
                formatArgs[0] = page
                val description = E2.B_2.Z(2131820897, formatArgs, p4)
                val contentScale = F0.i_2.e
                app.dashboard.C_2.f(painter, description,
                        Modifier.fillMaxWidth(1.0f).height(320.dp), null, contentScale, 0.0f, null, p4, 24968, 104)
            }
            else -> {
                val index = (p2 as Number).toInt()
                p4 as Composer
                val changed = (p5 as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if (p4.changed(p1)) 4 else 2) or changed
                }
                if ((changed and 48) == 0) {
                    dirty = dirty or (if (p4.changed(index)) 32 else 16)
                }
                if ((dirty and 147) == 146 && p4.skipping) {
                    p4.skipToGroupEnd()
                } else {
                    // The log string takes four arguments in a fixed order: time, level name, tag
                    // and message.
                    val formatArgs = arrayOfNulls<Any>(4)
                    val logEntry = items[index] as LogEntry
                    formatArgs[0] = logEntry.time
                    formatArgs[1] = logEntry.level.name
                    formatArgs[2] = logEntry.tag
                    formatArgs[3] = logEntry.message
                    val formattedText = E2.B_2.Z(2131820777, formatArgs, p4)
                    val textColor = AppTheme.colors(p4).textSecondary
                    LogText(
                        Modifier.fillMaxWidth(1.0f).padding(
                            start = AppDimensions.of(p4).spacingMedium,
                            end = AppDimensions.of(p4).spacingMedium,
                            bottom = AppDimensions.of(p4).spacingMedium
                        ),
                        formattedText, textColor, p4, 0
                    )
                }
            }
        }
    }

}

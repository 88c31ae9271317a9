/*
 * Supplies lazy list item content that renders the section title for phase 0, the section content
 * with its action renderer for phase 1, and an empty group for any other phase.
 */
package ui.task

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.compose.divider.DividerHelper
import screens.ActionRenderer
import app.content.SectionContent
import mdm.device.MdmDeviceItem

class SectionItemContent(
    val phase: Int,
    val title: MdmDeviceItem,
    val content: SectionContent,
    val onAction: ActionRenderer
) : Function3<LazyItemScope, Composer?, Int, Any> {
    override fun invoke(scope: LazyItemScope, composer: Composer?, flags: Int): Any {
        // The mask keeps bits 0x01, 0x10 and 0x40, and the body is skipped only when exactly 0x10
        // remains and the composer is skipping. For example, flags 16 skips but flags 17 renders.
        if ((flags and 0x51) == 16 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else if (phase == 0) {
            composer!!.startReplaceableGroup(996094459)
            DividerHelper.sectionTitle(title, composer, 0)
            composer.endReplaceableGroup()
        } else if (phase == 1) {
            composer!!.startReplaceableGroup(996094528)
            DividerHelper.sectionContent(content, onAction, composer, 0)
            composer.endReplaceableGroup()
        } else {
            composer!!.startReplaceableGroup(996094729)
            composer.endReplaceableGroup()
        }
        return Unit
    }
}

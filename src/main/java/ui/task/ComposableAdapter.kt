/*
 * Captures the arguments of one of four composable calls and replays that call when Compose
 * invokes it with a Composer, so it can be passed wherever a (Composer, Int) lambda is expected.
 * Each constructor stores its four arguments in first to fourth and sets kind. invoke switches on
 * kind, casts the arguments back and calls a section item, a text input, an info row or a Popup.
 * The Int that Compose passes to invoke is ignored, and the change flags recorded at construction
 * are used instead.
 */
package ui.task

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import app.compose.divider.DividerHelper
import app.compose.helpers.ComposeHelpersKt
import screens.ActionRenderer
import app.compose.rows.ListRows
import app.content.SectionContent
import app.icon.IconSpec
import mdm.device.MdmDeviceItem
import app.section.SectionState

class ComposableAdapter : Function2<Composer?, Int, Unit> {
    /**
     * Chooses the branch in invoke: 0 is the section item, 1 the text input, 2 the info row, and 3
     * or any other value the Popup.
     */
    val kind: Int
    /**
     * Holds the item index for kind 0 but the captured change flags for kinds 1 to 3, so what it
     * means depends on kind.
     */
    val number: Int
    val first: Any
    val second: Any
    val third: Any
    val fourth: Any
    /**
     * Holds the change flags for kind 0 and the default-argument mask for the other kinds.
     */
    val flags: Int

    constructor(
        index: Int,
        state: SectionState,
        title: MdmDeviceItem,
        content: SectionContent,
        onAction: ActionRenderer,
        changed: Int
    ) {
        kind = 0
        number = index
        first = state
        second = title
        third = content
        fourth = onAction
        flags = changed
    }

    constructor(
        positionProvider: PopupPositionProvider,
        onDismissRequest: Function0<*>,
        properties: PopupProperties,
        content: ComposableLambda,
        changed: Int,
        defaults: Int
    ) {
        kind = 3
        first = positionProvider
        second = onDismissRequest
        third = properties
        fourth = content
        number = changed
        flags = defaults
    }

    constructor(
        value: String,
        onValueChange: (String) -> Unit,
        modifier: Modifier,
        label: String,
        changed: Int,
        defaults: Int
    ) {
        kind = 1
        first = value
        second = onValueChange
        third = modifier
        fourth = label
        number = changed
        flags = defaults
    }

    constructor(
        title: String,
        subtitle: String,
        icon: IconSpec,
        onClick: () -> Unit,
        changed: Int,
        defaults: Int
    ) {
        kind = 2
        first = title
        second = subtitle
        third = icon
        fourth = onClick
        number = changed
        flags = defaults
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer?, changed: Int) {
        // Every branch needs a non-null composer, and a null one throws at the !! in whichever
        // branch runs.
        when (kind) {
            // Kind 0 has no default mask, so here flags is the value that gets its lowest bit set
            // before updateChangedFlags; for example, stored flags 6 become 7.
            0 -> DividerHelper.sectionItem(
                number,
                first as SectionState,
                second as MdmDeviceItem,
                third as SectionContent,
                fourth as ActionRenderer,
                composer!!,
                updateChangedFlags(flags or 1)
            )
            1 -> ComposeHelpersKt.textInput(
                first as String,
                second as (String) -> Unit,
                third as Modifier,
                fourth as String,
                composer!!,
                updateChangedFlags(number or 1),
                flags
            )
            2 -> ListRows.infoRow(
                first as String,
                second as String,
                third as IconSpec,
                fourth as () -> Unit,
                composer!!,
                updateChangedFlags(number or 1),
                flags
            )
            else -> Popup(
                first as PopupPositionProvider,
                second as () -> Unit,
                third as PopupProperties,
                fourth as ComposableLambda,
                composer!!,
                updateChangedFlags(number or 1),
                flags
            )
        }
    }
}

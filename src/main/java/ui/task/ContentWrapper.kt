/*
 * Stores the arguments of a section screen or a text field composable and replays that call when
 * Compose invokes it with a Composer, returning Unit either way. The first constructor sets kind 0
 * and fills the slots for the section screen. The second sets kind 1 and reuses the same slots for
 * the text field's strings, keyboard settings and done callback. The flags argument of invoke is
 * ignored; the stored changed value, with its lowest bit set, goes through updateChangedFlags.
 */
package ui.task

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.action.ScreenCallback
import app.compose.divider.DividerHelper
import screens.ActionRenderer
import app.content.SectionContent
import app.form.FormFields
import mdm.device.MdmDeviceItem
import app.section.SectionState
import app.textfield.KeyboardSettings
import java.io.Serializable

class ContentWrapper : Function2<Composer?, Int, Any> {
    val kind: Int
    val receiver: Any
    val hasHeader: Boolean
    val firstValue: Serializable
    val number: Int
    val secondValue: Serializable
    val thirdValue: Any
    val fourthValue: Any
    /**
     * It is typed only as Function, and is cast to ActionRenderer for kind 0 and to a (String) ->
     * Unit done callback for kind 1.
     */
    val callback: Function<*>
    val changed: Int

    constructor(
        onScreen: ScreenCallback,
        hasHeader: Boolean,
        onAction: ActionRenderer,
        index: Int,
        state: SectionState,
        title: MdmDeviceItem,
        content: SectionContent,
        onItemAction: ActionRenderer,
        changed: Int
    ) {
        kind = 0
        receiver = onScreen
        this.hasHeader = hasHeader
        firstValue = onAction
        number = index
        secondValue = state
        thirdValue = title
        fourthValue = content
        callback = onItemAction
        this.changed = changed
    }

    constructor(
        onValueChange: (String) -> Unit,
        value: String,
        label: String,
        placeholder: String,
        keyboard: KeyboardSettings,
        onDone: (String) -> Unit,
        hasHeader: Boolean,
        index: Int,
        changed: Int
    ) {
        kind = 1
        receiver = onValueChange
        firstValue = value
        secondValue = label
        thirdValue = placeholder
        fourthValue = keyboard
        callback = onDone
        this.hasHeader = hasHeader
        number = index
        this.changed = changed
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer?, flags: Int): Any {
        // Any kind other than 0 takes the text field branch, and a null composer throws in either
        // branch.
        if (kind == 0) {
            DividerHelper.sectionScreen(
                receiver as ScreenCallback,
                hasHeader,
                firstValue as ActionRenderer,
                number,
                secondValue as SectionState,
                thirdValue as MdmDeviceItem,
                fourthValue as SectionContent,
                callback as ActionRenderer,
                composer!!,
                updateChangedFlags(changed or 1)
            )
            return Unit
        } else {
            FormFields.textField(
                receiver as (String) -> Unit,
                firstValue as String,
                secondValue as String,
                thirdValue as String,
                fourthValue as KeyboardSettings,
                callback as (String) -> Unit,
                hasHeader,
                number,
                composer!!,
                updateChangedFlags(changed or 1)
            )
            return Unit
        }
    }
}

/*
 * Stores the arguments of a custom field composable so it can be called again as a Composer
 * lambda.
 */
package app.ticket.form

import support.ticket.model.TicketCustomField
import app.form.picker.UiCallbackAdapter
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags

internal class CcFormContentLayout(
    private val arg1: TicketCustomField,
    private val arg2: Modifier,
    private val arg3: UiCallbackAdapter,
    private val arg4: Int,
    // Selects which custom field layout is recomposed
    private val arg5: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        p1: Composer,
        p2: Int
    ): Unit {
        val flags = arg4
        val flag = flags
        // arg5 picks the target: 0 is the content layout, 1 is the field item, and any other value
        // is the editor. Each one gets the stored arg4 flags with bit 0x1 set, passed through
        // updateChangedFlags.
        when (arg5) {
            0 -> ccFormContentLayout0(arg1, arg2, arg3, p1, updateChangedFlags(flag or 0x1))
            1 -> ccFormCustomFieldItem(arg1, arg2, arg3, p1, updateChangedFlags(flag or 0x1))
            else -> ccFormCustomFieldEditor(arg1, arg2, arg3, p1, updateChangedFlags(flag or 0x1))
        }
        return Unit
    }
}

/*
 * Bundles a callback with a custom field into a no-argument action that hands that field to the
 * callback.
 */
package app.ticket.form

import app.form.picker.UiCallbackAdapter
import support.ticket.model.TicketCustomField

internal class CcFormInvokeAction(
    private val block: UiCallbackAdapter,
    private val arg: TicketCustomField
) : Function0<Unit> {

    override fun invoke(): Unit {
        block.invoke(arg)
        return Unit
    }
}

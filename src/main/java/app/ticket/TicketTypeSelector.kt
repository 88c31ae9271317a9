/*
 * Maps a FormType to its name; kind 0 and every other kind take identical paths, so TICKET_TYPE
 * and TYPE give the same result for any input.
 */
package app.ticket

import support.ticket.model.FormType
import kotlin.jvm.functions.Function1

class TicketTypeSelector(val kind: Int) : Function1<FormType, Any?> {
    override fun invoke(formType: FormType): Any? {
        return when (kind) {
            0 -> formType.name
            else -> formType.name
        }
    }

    companion object {
        val TICKET_TYPE = TicketTypeSelector(0)
        val TYPE = TicketTypeSelector(1)
    }
}

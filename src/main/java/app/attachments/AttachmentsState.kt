package app.attachments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import support.ticket.model.TicketCustomField

/**
 * The attachment picker of the create-ticket form: [toggleEvents] opens (true) and closes (false)
 * it; [customField] is the attachment field it was opened for.
 */
class AttachmentsState(val scope: CoroutineScope) {
    val toggleEvents = MutableSharedFlow<Boolean>()
    lateinit var customField: TicketCustomField
}

/*
 * Passes the form's current custom field to onConfirm, then launches a coroutine on the
 * attachments state's scope that calls emitFalse on that same state.
 */
package app.form.picker

import app.formviewmodel.FormViewModel
import app.formviewmodel.emitFalse
import kotlinx.coroutines.launch
import support.ticket.model.TicketCustomField

class CustomFieldSubmitter(
    private val formState: FormViewModel,
    private val onConfirm: (TicketCustomField) -> Unit
) {

    fun submit() {
        val currentField = formState.attachmentsState.customField

        onConfirm(currentField)

        formState.attachmentsState.scope.launch {
            emitFalse(formState.attachmentsState)
        }
    }
}

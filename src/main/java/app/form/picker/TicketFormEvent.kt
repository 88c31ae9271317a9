package app.form.picker

import support.ticket.model.FormType

/** The request the form last sent, repeated by the retry action. */
enum class TicketFormRequest { ADD_TICKET, GET_FORM_TYPE_LIST }

/** One-off events of the create-ticket form. */
sealed class TicketFormEvent

/** A request is running: the form shows its loading dialog. */
data object ShowLoadingDialog : TicketFormEvent()

/** The form is ready with these form types. */
data class FormReady(val types: List<FormType>) : TicketFormEvent()

/** The session is no longer valid. */
data object Unauthorized : TicketFormEvent()

package app.formviewmodel

import support.ticket.model.TicketCustomField

/** The bottom sheet the create-ticket form shows. */
sealed class FormSheet

data object FormTypeSheet : FormSheet()

data object RequesterSheet : FormSheet()

data object StatusSheet : FormSheet()

data object PrioritySheet : FormSheet()

/** Lets the user pick one of the predefined values of [field]. */
data class FieldOptionsSheet(val field: TicketCustomField) : FormSheet()

/** Lets the user type the value of [field]. */
data class FieldValueSheet(val field: TicketCustomField) : FormSheet()

data object ListSheet : FormSheet()

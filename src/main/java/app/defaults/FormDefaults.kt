package app.defaults

import support.ticket.model.FormType

/** The form type used when the server lists none. */
val emptyFormType = FormType(0, "", false, emptyList<Int>())

package app.compose.lambda

import support.ticket.model.TicketCustomField

/** Hands the date picked (year, month, day) to [onDateSet] with the custom field it is for. */
class DateSelectionListener(
    private val onDateSet: (Int, Int, Int, TicketCustomField) -> Unit,
    private val customField: TicketCustomField,
) : (Int, Int, Int) -> Unit {
    override fun invoke(year: Int, month: Int, day: Int) = onDateSet(year, month, day, customField)
}

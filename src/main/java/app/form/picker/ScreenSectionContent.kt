/*
 * Forwards a bottom sheet's state to d_2.p along with the composer it receives. That state
 * includes the FormSheet, ticket details, form data, option lists and selection callbacks, and it
 * is captured and forwarded in the same way as in ScreenContentAdapter.
 */
package app.form.picker

import W.d_2
import W.l_2
import app.compose.callbacks.SheetCallback
import app.formviewmodel.FormSheet
import app.ticket.details.TicketDetails
import kotlin.jvm.internal.Lambda
import support.ticket.model.TicketFormData

class ScreenSectionContent(
    val sheet: FormSheet,
    val details: TicketDetails,
    val formData: TicketFormData?,
    val formTypes: List<*>,
    val onFormTypeSelect: SheetCallback,
    val requesters: List<*>,
    val onRequesterSelect: SheetCallback,
    val onStatusSelect: SheetCallback,
    val onPrioritySelect: SheetCallback,
    val onFieldValueChange: SheetCallback,
    val listItems: List<*>,
    val onListResult: ListResultCallback,
    val changedFlags: Int,
    val changedFlags1: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, i2: Any?): Any? {
        val composer = p1 as l_2
        (i2 as Number).toInt()

        // The first flag word gets its low bit set, so 4 becomes 5, while changedFlags1 reaches a0
        // unchanged.
        val changed = d_2.a0(changedFlags or 1)
        val changed1 = d_2.a0(changedFlags1)

        // listItems comes before onListResult here, the reverse of the order in which
        // BottomSheetContent stores them.
        com.google.common.util.concurrent.d_2.p(
            sheet,
            details,
            formData,
            formTypes,
            onFormTypeSelect,
            requesters,
            onRequesterSelect,
            onStatusSelect,
            onPrioritySelect,
            onFieldValueChange,
            listItems,
            onListResult,
            composer,
            changed,
            changed1
        )

        return Unit
    }
}

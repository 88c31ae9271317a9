/*
 * Draws the content of a form's bottom sheet by matching the captured FormSheet against seven
 * sheet types and giving each one its own captured list, current value and callback. Current
 * values come from the nullable TicketFormData, so a missing form passes null to the type,
 * requester, status and priority sheets. The field sheets instead read their field from the
 * matched sheet object itself. Every sheet call receives the same composer, cast from the second
 * argument.
 */
package app.form.picker

import W.l_2
import W.p_2
import app.cc.ui.ListSheets
import app.compose.callbacks.SheetCallback
import app.fieldvalue.FieldValueSheets
import app.formviewmodel.FieldOptionsSheet
import app.formviewmodel.FieldValueSheet
import app.formviewmodel.FormSheet
import app.formviewmodel.FormTypeSheet
import app.formviewmodel.ListSheet
import app.formviewmodel.PrioritySheet
import app.formviewmodel.RequesterSheet
import app.formviewmodel.StatusSheet
import app.requester.ui.RequesterSheets
import app.ticket.fields.FormTypeSheets
import app.ticket.priority.PrioritySheets
import app.ticket.status.TicketSheets
import kotlin.jvm.internal.Lambda
import support.ticket.model.TicketFormData

class BottomSheetContent(
    val sheet: FormSheet,
    val formData: TicketFormData?,
    val formTypes: List<*>,
    val onFormTypeSelect: SheetCallback,
    val requesters: List<*>,
    val onRequesterSelect: SheetCallback,
    val onStatusSelect: SheetCallback,
    val onPrioritySelect: SheetCallback,
    val onFieldValueChange: SheetCallback,
    val onListResult: ListResultCallback,
    val listItems: List<*>
) : Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {

    /**
     * The first argument is ignored. The second must be an l_2 and the third a Number, or the
     * casts throw ClassCastException.
     */
    override fun invoke(p1: Any?, i2: Any?, i3: Any?): Any? {
        val composer = i2 as l_2
        // Only the bits in 0x51 decide the early branch. Flags 16 or 18 mask to 16 and go on to
        // the z() check, while 17 masks to 17 and 80 to 80, so both draw a sheet without
        // consulting z().
        val flags = (i3 as Number).toInt()

        // Skip recomposition when nothing changed.
        if ((flags and 0x51) == 16 && (composer as p_2).z()) {
            // When both conditions hold, only N() runs and no sheet function is called on this
            // pass.
            composer.N()
        } else {
            val data = formData
            // Matching on a local copy of sheet lets the field sheets read item.field after the
            // type check. The variable data holds formData the same way.
            when (val item = sheet) {
                is FormTypeSheet -> { val comp = composer as p_2
                    // Every branch, the fallback included, opens with U and a constant of its own
                    // and ends with q(false), so each path makes exactly one such pair around its
                    // sheet call.
                    comp.U(2044862268)
                    FormTypeSheets.formTypeSheet(data?.formType, formTypes, onFormTypeSelect, comp, 72)
                    comp.q(false)
                }

                is RequesterSheet -> { val comp = composer as p_2
                    comp.U(2044862593)
                    RequesterSheets.requesterSheet(data?.requester, requesters, onRequesterSelect, comp, 64)
                    comp.q(false)
                }

                is StatusSheet -> { val comp = composer as p_2
                    comp.U(2044862904)
                    TicketSheets.statusSheet(data?.status, onStatusSelect, comp, 0)
                    comp.q(false)
                }

                is PrioritySheet -> { val comp = composer as p_2
                    comp.U(2044863178)
                    PrioritySheets.prioritySheet(data?.priority, onPrioritySelect, comp, 0)
                    comp.q(false)
                }

                is FieldOptionsSheet -> { val comp = composer as p_2
                    comp.U(2044863463)
                    // The field sheets get the field carried by the matched sheet rather than
                    // anything from formData, and both report through the same onFieldValueChange.
                    TicketSheets.fieldOptionsSheet(item.field, onFieldValueChange, comp, 8)
                    comp.q(false)
                }

                is FieldValueSheet -> { val comp = composer as p_2
                    comp.U(2044863764)
                    FieldValueSheets.fieldValueSheet(item.field, onFieldValueChange, comp, 8)
                    comp.q(false)
                }

                is ListSheet -> { val comp = composer as p_2
                    comp.U(2044864057)
                    // Unlike the other sheets, the list sheet gets no current value from formData,
                    // and its third argument is passed as null.
                    ListSheets.listSheet(onListResult, listItems, null, comp, 64)
                    comp.q(false)
                }

                else -> { val comp = composer as p_2
                    // Any other FormSheet draws nothing, and only the U and q pair runs.
                    comp.U(2044864310)
                    comp.q(false)
                }
            }
        }

        return Unit
    }
}

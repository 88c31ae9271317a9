/*
 * Sends a four-argument callback to one of several targets, chosen by kind. The targets are a
 * composable content block, a ClickListener that receives year, month and day, a selection-handle
 * position update, a ticket custom-field date update, a text composable, a font resolver and, by
 * default, a SQLite cursor factory. Each branch casts both the arguments and target to the types
 * that branch expects. So whoever creates the adapter must pair kind with a matching target.
 */
package app.ui.compose2

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import app.compose.lambda.ClickListener
import app.form.picker.TicketFormViewModel
import support.ticket.model.TicketCustomField
import java.text.DateFormat
import java.util.Calendar
import kotlin.jvm.internal.Lambda

class LambdaAdapter4(@JvmField val target: Any?, @JvmField val kind: Int) :
    Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as E.c_2
                val composer = p3 as W.l_2
                var changed = (p4 as Number).toInt()
                // If bits 6 are clear, bit 4 is set when composer.f(scope) returns true, and bit 2
                // is set otherwise.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as W.p_2).f(scope)) 4 else 2
                }
                // When mask 0x83 equals 130 and z() returns true, N() is called instead of the
                // content. Otherwise the target receives only bits 0xe of changed.
                if ((changed and 0x83) == 130 && (composer as W.p_2).z()) {
                    composer.N()
                } else {
                    (target as e0.a_2).invoke(scope, composer, changed and 0xe)
                }
                return Unit
            }
            1 -> {
                val year = (p2 as Number).toInt()
                val month = (p3 as Number).toInt()
                val day = (p4 as Number).toInt()
                (target as ClickListener).invoke(year, month, day)
                return Unit
            }
            2 -> {
                val isStartHandle = p1 as Boolean
                val layoutCoordinates = p2 as F0.r_2
                var position = (p3 as o0.c_2).a
                val adjustment = p4 as P.p_2
                val size = layoutCoordinates.N()
                // The packed long from N() is split into its upper and lower 32-bit halves. These
                // halves become the upper bounds for x and y.
                var maxX = (size shr 32).toInt().toFloat()
                var maxY = (size and 0xffffffffL).toInt().toFloat()
                val x = o0.c_2.d(position)
                val insideBounds = 0.0f <= x && x <= maxX &&
                    o0.c_2.e(position).let { y -> 0.0f <= y && y <= maxY }
                // For example, position (-5, 40) with bounds 100 by 30 is clamped to (0, 30). A
                // coordinate past its bound keeps the bound itself.
                if (!insideBounds) {
                    // Clamp the position into the layout bounds
                    if (o0.c_2.d(position) < 0.0f) {
                        maxX = 0.0f
                    } else if (!(o0.c_2.d(position) > maxX)) {
                        maxX = o0.c_2.d(position)
                    }
                    if (o0.c_2.e(position) < 0.0f) {
                        maxY = 0.0f
                    } else if (!(o0.c_2.e(position) > maxY)) {
                        maxY = o0.c_2.e(position)
                    }
                    position = F2.t_2.g(maxX, maxY)
                }
                val manager = target as P.T_2
                val adjustedPosition = P.T_2.a(manager, layoutCoordinates, position)
                // The manager changes state only when F2.t_2.Q returns true for the adjusted
                // position.
                if (F2.t_2.Q(adjustedPosition)) {
                    manager.l(isStartHandle)
                    manager.r = null
                    manager.o(adjustedPosition, 9205357640488583168L, false, adjustment)
                    manager.h.b()
                    manager.s = false
                    manager.p()
                }
                return Unit
            }
            3 -> {
                val year = (p1 as Number).toInt()
                val month = (p2 as Number).toInt()
                val day = (p3 as Number).toInt()
                val customField = p4 as TicketCustomField
                val formViewModel = (target as TicketFormViewModel).formViewModel
                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, and month is
                // zero-based as Calendar expects. The time-of-day fields keep the current time.
                val calendar = Calendar.getInstance()
                calendar.set(1, year)
                calendar.set(2, month)
                calendar.set(5, day)
                val time = calendar.time
                // The field is replaced with a copy that holds the date as default-locale
                // default-style text, with its error flag cleared.
                formViewModel.updateCustomField(
                    customField.copy(value = DateFormat.getDateInstance().format(time), hasError = false)
                )
                return Unit
            }
            4 -> {
                val composer = p3 as W.l_2
                com.google.common.util.concurrent.d_2.H(target as D.g0_2, null, composer, 0)
                return Unit
            }
            5 -> {
                val fontFamily = p1 as V0.s_2
                val fontWeight = p2 as V0.k_2
                val fontStyle = (p3 as V0.i_2).a
                val fontSynthesis = (p4 as V0.j).a
                val intrinsics = target as Y0.c_2
                val result = (intrinsics.t as V0.e_2).b(fontFamily, fontWeight, fontStyle, fontSynthesis)
                val typeface: Typeface
                // A result that is not a V0.u_2 is wrapped, together with the previous
                // intrinsics.y, into N2.m_2. That wrapper is stored back into y, and its s field
                // is the typeface. Otherwise the typeface is the result's p field.
                if (result !is V0.u_2) {
                    val tracker = N2.m_2(result, intrinsics.y)
                    intrinsics.y = tracker
                    typeface = tracker.s as Typeface
                } else {
                    typeface = result.p as Typeface
                }
                return typeface
            }
        }
        // Binds the query's arguments before the cursor is created
        val driver = p2 as SQLiteCursorDriver?
        val editTable = p3 as String?
        val query = p4 as SQLiteQuery?
        (target as w2.d_2).f(x2.i_2(query!!))
        return SQLiteCursor(driver, editTable, query)
    }
}

/*
 * Opens a platform date dialog for a ticket custom field, preselected from the field's stored date
 * or today. It forwards the picked date together with the field to onDateSet through two listener
 * adapters.
 */
package app.form.picker

import android.app.DatePickerDialog
import android.content.Context
import androidx.compose.ui.focus.FocusManager
import app.compose.lambda.DateSelectionListener
import app.ui.datepicker.OnDateSetAdapter
import support.ticket.model.TicketCustomField
import java.text.DateFormat
import java.util.Calendar
import java.util.Date

class DatePickerLauncher(
    private val state: FocusManager,
    private val context: Context,
    private val useAltTheme: Boolean,
    private val customField: TicketCustomField,
    private val onDateSet: (Int, Int, Int, TicketCustomField) -> Unit
) {

    fun launch() {
        state.clearFocus()
        val existingValue = customField.currentValue as? String

        val dateListener = DateSelectionListener(onDateSet, customField)

        // useAltTheme only chooses which of two theme resource ids the dialog uses.
        val themeRes = if (useAltTheme) 2131886241 else 2131886243

        // A non-String value counts as absent, and text the default DateFormat cannot parse falls
        // back to today instead of failing.
        val calendar = if (existingValue != null) {
            try {
                val date = DateFormat.getDateInstance().parse(existingValue)
                Calendar.getInstance().apply { time = date ?: Date() }
            } catch (e: Exception) {
                Calendar.getInstance()
            }
        } else {
            Calendar.getInstance()
        }

        val year = calendar.get(Calendar.YEAR)
        // Calendar months are zero-based, matching what DatePickerDialog expects, so March arrives
        // as 2.
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val dateSetListener = OnDateSetAdapter(dateListener)

        DatePickerDialog(context, themeRes, dateSetListener, year, month, day).show()
    }
}

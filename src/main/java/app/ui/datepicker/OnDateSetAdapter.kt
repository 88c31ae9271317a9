package app.ui.datepicker

import android.app.DatePickerDialog
import android.widget.DatePicker

/** The date dialog's listener: hands the date set (year, month, day) to [onDateSet]. */
class OnDateSetAdapter(private val onDateSet: (Int, Int, Int) -> Unit) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) = onDateSet.invoke(year, month, dayOfMonth)
}

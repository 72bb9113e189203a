/*
 * Builds a date picker dialog that opens on today and allows no later day. It sends the picked day
 * as text to a listener that the caller sets beforehand.
 */
package net.solroza.airtelsc.ui.profile

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import java.util.Calendar
import java.util.Locale

/** The date-of-birth picker of the profile form; reports the picked day as yyyy-MM-dd. */
class DatePickerFragment : DialogFragment() {

    /**
     * Null until it is set; a pick made while it is null goes nowhere.
     */
    private var onDateSelected: ((String) -> Unit)? = null

    fun setOnDateSelectedListener(listener: (String) -> Unit) {
        onDateSelected = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val today = Calendar.getInstance()
        // The picker's month counts from 0, hence month + 1: month index 0 and day 7 give the
        // MM-dd part 01-07. Locale.ENGLISH keeps the digits ASCII.
        val dialog = DatePickerDialog(
            requireContext(),
            { _, year, month, day ->
                onDateSelected?.invoke(String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, day))
            },
            today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)
        )
        // A birthday lies in the past.
        dialog.datePicker.maxDate = today.timeInMillis
        return dialog
    }
}

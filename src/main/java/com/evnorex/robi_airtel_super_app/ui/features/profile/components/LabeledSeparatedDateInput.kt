/*
 * Shows a labelled date as three read-only day, month and year fields, all derived from one
 * Material 3 date picker state. Focusing any field sets a flag that opens a DatePickerDialog, and
 * the picker in it edits that same state, so the fields recompose from each new selection. An
 * effect passes every change of the selected millis to onTimeSelected, including a non-null
 * initialTime on first composition. The dialog's buttons only close it and clear focus. A later
 * non-null initialTime overwrites the selection, while null leaves it unchanged.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import com.google.common.base.bodyLabelStyle
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.ui.components.textFieldColors
import com.evnorex.robi_airtel_super_app.ui.theme.textTinyMedium
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeComposable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * The opt-in is needed because rememberDatePickerState, DatePicker and DatePickerDialog are
 * experimental Material 3 APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LabeledSeparatedDateInput(
    modifier: Modifier = Modifier,
    initialTime: Long?,
    label: String,
    onTimeSelected: (timeInMillis: Long) -> Unit,
) {
    // Only the fields' focus handlers set this flag, and all three dialog exits clear it.
    val showDatePicker = remember {
        mutableStateOf<Boolean>(false)
    }

    // The remembered state is the single source for the three fields, the callback effect and the
    // picker; DatesUntilToday supplies the rule for which dates can be picked.
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = initialTime,
        selectableDates = DatesUntilToday(),
    )

    // Keyed on initialTime, so this runs on first composition and again only when the caller
    // passes a different value.
    LaunchedEffect(initialTime) {
        initialTime?.let { newTime -> datePickerState.selectedDateMillis = newTime }
    }

    // Keyed on the millis value, so picking the same day again does not call onTimeSelected a
    // second time, and a null selection calls nothing.
    LaunchedEffect(datePickerState.selectedDateMillis) {
        datePickerState.selectedDateMillis?.let { onTimeSelected(it) }
    }

    val focusManager = LocalFocusManager.current

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = label,
            color = hintColor(),
            style = MaterialTheme.bodyLabelStyle()
        )

        Row(
            modifier = Modifier.padding(top = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(13.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The fields are read-only; focusing any of them opens the date picker.
            var dateDay = ""
            // The picker millis are UTC midnight, so they are read in UTC with the default calendar.
            val dayCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.getDefault())
            // With no selection, dateDay stays empty and the field shows blank; the day is not
            // zero-padded, so the fifth day gives "5".
            datePickerState.selectedDateMillis?.let {
                val dateInMilliSec: Long = it
                dayCalendar.timeInMillis = dateInMilliSec
                dateDay = dayCalendar.get(Calendar.DAY_OF_MONTH).toString()

            }

            // Each of the three fields gets weight 1f, so they split the row width equally.
            OutlinedTextField(
                modifier = Modifier
                    .weight(1f, fill = true)
                    .fillMaxWidth()
                    .onFocusChanged { focusState -> if (focusState.isFocused) showDatePicker.value = true },

                value = dateDay.localizeComposable(),
                onValueChange = { },
                readOnly = true,
                textStyle = MaterialTheme.typography.textTinyMedium,
                label = { Text(text = "Day") },
                singleLine = true,
                maxLines = 1,
                colors = textFieldColors()
            )

            var dateMonth = ""
            val monthCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.getDefault())
            datePickerState.selectedDateMillis?.let {
                val dateInMilliSec: Long = it
                // "MMMM" yields the full month name in the default locale, for example "March"
                // under an English locale. This text is shown as it is, while the day and year
                // strings go through localizeComposable.
                val dateFormat = SimpleDateFormat("MMMM", Locale.getDefault())
                // Without setting the zone, the formatter would use the device zone. A
                // first-of-month selection at UTC midnight, read five hours behind UTC, would fall
                // on the previous day and show the previous month.
                dateFormat.timeZone = monthCalendar.timeZone

                monthCalendar.timeInMillis = dateInMilliSec
                dateMonth = dateFormat.format(monthCalendar.time)
            }

            OutlinedTextField(
                modifier = Modifier
                    .weight(1f, fill = true)
                    .fillMaxWidth()
                    .onFocusChanged { focusState -> if (focusState.isFocused) showDatePicker.value = true },

                value = dateMonth,
                onValueChange = { },
                readOnly = true,
                textStyle = MaterialTheme.typography.textTinyMedium,
                label = { Text(text = "Month") },
                singleLine = true,
                maxLines = 1,
                colors = textFieldColors()
            )

            // Same pattern as the day: empty without a selection, otherwise the calendar year in
            // UTC as plain digits.
            var dateYear = ""
            val yearCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.getDefault())
            datePickerState.selectedDateMillis?.let {
                val dateInMilliSec: Long = it
                yearCalendar.timeInMillis = dateInMilliSec
                dateYear = yearCalendar.get(Calendar.YEAR).toString()

            }

            OutlinedTextField(
                modifier = Modifier
                    .weight(1f, fill = true)
                    .fillMaxWidth()
                    .onFocusChanged { focusState -> if (focusState.isFocused) showDatePicker.value = true },

                value = dateYear.localizeComposable(),
                onValueChange = { },
                readOnly = true,
                textStyle = MaterialTheme.typography.textTinyMedium,
                label = { Text(text = "Year") },
                singleLine = true,
                maxLines = 1,
                colors = textFieldColors()
            )
        }

        if (showDatePicker.value) {
            // Clearing focus on every exit matters because onFocusChanged only reports changes. A
            // field left focused would not report focus again when tapped, so the dialog could not
            // be reopened from it.
            DatePickerDialog(
                onDismissRequest = {
                    focusManager.clearFocus()
                    showDatePicker.value = false
                },
                confirmButton = {
                    Button(onClick = {
                        focusManager.clearFocus()
                        showDatePicker.value = false
                    }) { Text(text = "OK") }
                },
                dismissButton = {
                    Button(onClick = {
                        focusManager.clearFocus()
                        showDatePicker.value = false
                    }) { Text(text = "Cancel") }
                },
            ) {
                // The picker writes straight into datePickerState, so the fields and
                // onTimeSelected update while the dialog is still open, before any button is
                // pressed.
                DatePicker(state = datePickerState)
            }
        }
    }
}

package com.evnorex.robi_airtel_super_app.ui.features.profile.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import java.util.Calendar

/** Date-picker rule of the profile's birth date: today and earlier days can be picked, no later ones. */
@OptIn(ExperimentalMaterial3Api::class)
class DatesUntilToday : SelectableDates {
    override fun isSelectableDate(utcTimeMillis: Long): Boolean = utcTimeMillis <= System.currentTimeMillis()

    override fun isSelectableYear(year: Int): Boolean = year <= Calendar.getInstance().get(Calendar.YEAR)
}

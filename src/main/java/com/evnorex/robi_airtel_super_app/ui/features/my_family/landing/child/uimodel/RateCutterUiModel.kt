/*
 * Keeps a rate cutter's volume and validity as strings and formats the validity as a date.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.child.uimodel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class RateCutterUiModel(
    val volume: String,
    val validity: String
) {
    // validity holds epoch seconds
    fun formatValidity(): String {
        val sdf = SimpleDateFormat("d MMM yyyy", Locale.getDefault())
        // Multiplying by 1000 converts seconds to the milliseconds Date expects, and a non-numeric
        // validity makes toLong throw NumberFormatException.
        return sdf.format(Date(validity.toLong() * 1000))
    }
}

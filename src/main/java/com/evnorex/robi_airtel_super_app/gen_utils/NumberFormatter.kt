/*
 * Formats numbers in the app's current locale with at most two fraction digits, then strips commas
 * from the result.
 */
package com.evnorex.robi_airtel_super_app.gen_utils

import androidx.compose.runtime.Composable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.isInspectionMode
import java.text.NumberFormat
import java.util.Locale

fun Number.formatNumber(
    locale: Locale = Locale(LocaleProvider.instance!!.getLocale()),
    includeDecimal: Boolean = false,
): String {
    // In an English locale, 1234.5 becomes "1,234.5" and then "1234.5", or "1234.50" with
    // includeDecimal. Only commas are removed, so other grouping separators stay.
    return formatWithFractionDigits(toDouble(), if (includeDecimal) 2 else 0, locale).replace(",", "")
}

@Composable
fun Number.formatNumberCompose(
    includeDecimal: Boolean = false
): String {
    return formatWithFractionDigits(
        toDouble(),
        if (includeDecimal) 2 else 0,
        if (isInspectionMode()) Locale.getDefault() else Locale(LocaleProvider.instance!!.getLocale())
    ).replace(",", "")
}

fun formatWithFractionDigits(value: Double?, minFractionDigits: Int, locale: Locale): String {
    val numberFormat = NumberFormat.getNumberInstance(locale)
    numberFormat.maximumFractionDigits = 2
    numberFormat.minimumFractionDigits = minFractionDigits
    return numberFormat.format(value)
}

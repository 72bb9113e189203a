package com.evnorex.robi_airtel_super_app.ui.components.carry_forward

import android.content.Context

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeString

/**
 * Calculates and formats the remaining time until a carry forward pack expires
 *
 * @param context The context to access string resources
 * @param expiryTimestamp The expiry timestamp as unix timestamp in seconds (not milliseconds)
 * @return Formatted remaining time string, or null if the timestamp is missing or already expired
 */
fun formatRemainingTime(context: Context, expiryTimestamp: Long?): String? {
    if (expiryTimestamp == null) return null

    // Integer division truncates to whole seconds to match the seconds-based expiry.
    val currentTimestamp = System.currentTimeMillis() / 1000 // Convert to seconds
    val remainingSeconds = expiryTimestamp - currentTimestamp

    // Exactly zero remaining also counts as expired and returns null.
    if (remainingSeconds <= 0) return null // Pack has expired

    // Leftover seconds are dropped. For example, 90061 s gives 1 day, 1 hour, 1 minute.
    val days = remainingSeconds / 86400 // 24 * 60 * 60
    val hours = (remainingSeconds % 86400) / 3600
    val minutes = (remainingSeconds % 3600) / 60

    // Build result with StringBuilder
    val resultBuilder = StringBuilder()

    if (days > 0) {
        val dayText = context.resources.getQuantityString(
            R.plurals.currency_suffix_days,
            days.toInt(),
            days.toInt()
        )
        resultBuilder.append(dayText.localizeString())
    }

    if (hours > 0) {
        if (resultBuilder.isNotEmpty()) resultBuilder.append(" ")
        val hourText = context.resources.getQuantityString(
            R.plurals.currency_suffix_hours,
            hours.toInt(),
            hours.toInt()
        )
        resultBuilder.append(hourText.localizeString())
    }

    // Minutes are also written when nothing else was. So 30 s remaining yields a zero-minute text
    // rather than an empty string.
    if (minutes > 0 || resultBuilder.isEmpty()) {
        if (resultBuilder.isNotEmpty()) resultBuilder.append(" ")
        val minuteText = context.resources.getQuantityString(
            R.plurals.currency_suffix_minutes,
            minutes.toInt(),
            minutes.toInt()
        )
        resultBuilder.append(minuteText.localizeString())
    }

    val timeString = resultBuilder.toString()
    return context.resources.getString(R.string.remaining_time, timeString)
}

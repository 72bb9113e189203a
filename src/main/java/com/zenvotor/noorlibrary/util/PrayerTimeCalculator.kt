/*
 * Finds the next prayer and the time left until it, as "HH:MM:SS". Today's times are tried in
 * order, Fajr to Esha, and the first one still ahead wins. Once all of them are past, tomorrow's
 * Fajr is used.
 */
package com.zenvotor.noorlibrary.util

import android.content.Context
import com.zenvotor.noorlibrary.StringIds
import com.zenvotor.noorlibrary.model.UpCommingPrayer
import com.zenvotor.noorlibrary.model.prayertimes.PrayerTimesResponse
import java.util.Locale

/** Works out the next waqt from today's and tomorrow's prayer times (after Esha: tomorrow's Fajr). */
class PrayerTimeCalculator(private val context: Context) {

    fun getUpcomingPrayer(today: PrayerTimesResponse, tomorrow: PrayerTimesResponse): UpCommingPrayer {
        val now = System.currentTimeMillis()
        val waqts = listOf(
            StringIds.txt_fajr to today.data?.fajr,
            StringIds.txt_johr to today.data?.juhr,
            StringIds.txt_asr to today.data?.asr,
            StringIds.txt_magrib to today.data?.magrib,
            StringIds.txt_esha to today.data?.isha,
        )
        for ((name, time) in waqts) {
            val at = time?.normalizeTime() ?: continue
            if (at > now) return UpCommingPrayer(context.getString(name), left(at - now))
        }
        // normalizeTime places a time on today's date, so tomorrow's Fajr needs DAY added; with no
        // Fajr the countdown is 00:00:00.
        val fajr = tomorrow.data?.fajr?.normalizeTime()?.plus(DAY) ?: now
        return UpCommingPrayer(context.getString(StringIds.txt_fajr), left(fajr - now))
    }

    private fun left(millis: Long): String {
        // Negative gaps clamp to zero; e.g. 3,725,000 ms gives 3725 s, shown as 01:02:05.
        val s = maxOf(millis, 0) / 1000
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
    }

    private companion object {
        const val DAY = 24 * 60 * 60 * 1000L
    }
}

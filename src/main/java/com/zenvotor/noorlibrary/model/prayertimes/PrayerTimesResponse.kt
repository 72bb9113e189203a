package com.zenvotor.noorlibrary.model.prayertimes

import androidx.annotation.Keep

/** A day's prayer times at a location (times as "HH:mm:ss"), with the Hijri date. */
@Keep
data class PrayerTimesResponse(
    val `data`: Data? = null,
    val message: String? = null,
    val success: Boolean = false
) {
    @Keep
    data class Data(
        val fajr: String? = null,
        val sunrise: String? = null,
        val juhr: String? = null,
        val asr: String? = null,
        val magrib: String? = null,
        val isha: String? = null,
        val islamicDate: String? = null
    )
}

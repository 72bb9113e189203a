package com.zenvotor.noorlibrary.model.roza

import androidx.annotation.Keep

/** Ramadan (or ordinary days') fast times of a location, with the day-by-day timings. */
@Keep
data class RamadanTimeResponse(
    val success: Boolean? = null,
    val message: String? = null,
    val `data`: Data? = null
) {
    @Keep
    data class Data(
        val fastTimes: List<FastTime>? = null,
        val timings: List<IfterAndSehriTime>? = null
    ) {
        @Keep
        data class FastTime(
            val day: Int? = null,
            val date: String? = null,
            val sehri: String? = null,
            val iftar: String? = null
        )
    }
}

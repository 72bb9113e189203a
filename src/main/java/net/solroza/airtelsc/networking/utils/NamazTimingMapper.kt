/*
 * Turns one day's prayer times from the server's shape into the flat model the screens use. Every
 * time and date field is copied across by name, while the next and previous dates are lifted out
 * of the nested embedded dates; each is null when either level is missing.
 */
package net.solroza.airtelsc.networking.utils

import net.solroza.robisc.model.lifestyle_namaz_timing.NamazTimingWithSingleAppDto
import net.solroza.robisc.model.lifestyle_namaz_timing.NamazTimingWithSingleAppModel

/** A day's prayer times as the server sends them, flattened with the next/previous dates. */
object NamazTimingMapper {
    fun map(dto: NamazTimingWithSingleAppDto): NamazTimingWithSingleAppModel = NamazTimingWithSingleAppModel(
        date = dto.date,
        hijriDate = dto.hijriDate,
        nextDate = dto.embedded?.dates?.next,
        prevDate = dto.embedded?.dates?.previous,
        asr = dto.asr,
        dhuhr = dto.dhuhr,
        fajr = dto.fajr,
        imsak = dto.imsak,
        isha = dto.isha,
        maghrib = dto.maghrib,
        sunrise = dto.sunrise,
        sunset = dto.sunset
    )
}

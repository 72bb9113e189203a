/*
 * Converts the namaz timing API response into the screen's UI model. Every timestamp goes from
 * seconds to milliseconds, null times stay null, missing strings become empty, and no waqt starts
 * with an azan set.
 */
package com.evnorex.robi_airtel_super_app.ui.features.discover.namaz

import com.evnorex.robi_airtel_super_app.data.api.dto.response.discover.NamazTimingResponse

/**
 * times(1000) on a nullable value, for example 1700000000 → 1700000000000, gives the epoch
 * milliseconds that WaqtTimeComposable formats.
 */
fun NamazTimingResponse.toNamazTimeUiData() = NamazTimeUiData(
    hijriDate = this.islamicDate ?: "",

    sehri = WaqtData(WaqtType.Sahri, sehri?.times(1000), null),
    fajr = WaqtData(WaqtType.Fajr, fajr?.times(1000), null),
    sunrise = WaqtData(WaqtType.Sunrise, sunrise?.times(1000), null),
    juhr = WaqtData(WaqtType.Juhr, juhr?.times(1000), null),
    asr = WaqtData(WaqtType.Asr, asr?.times(1000), null),
    sunset = WaqtData(WaqtType.Sunset, sunset?.times(1000), null),
    iftar = WaqtData(WaqtType.Iftar, iftar?.times(1000), null),
    magrib = WaqtData(WaqtType.Magrib, magrib?.times(1000), null),
    isha = WaqtData(WaqtType.Isha, isha?.times(1000), null),

    message = message ?: "",
    messageExpireAt = this.messageExpireAt?.times(1000),

    location = this.location ?: "",
)

/*
 * Holds one day's prayer-time view state: Hijri date, nine timed entries, a message and a
 * location.
 */
package com.evnorex.robi_airtel_super_app.ui.features.discover.namaz

/**
 * Only messageExpireAt may be null.
 */
data class NamazTimeUiData(
    val hijriDate: String,
    val sunrise: WaqtData,
    val sunset: WaqtData,
    val sehri: WaqtData,
    val fajr: WaqtData,
    val juhr: WaqtData,
    val asr: WaqtData,
    val magrib: WaqtData,
    val iftar: WaqtData,
    val isha: WaqtData,
    val message: String,
    val messageExpireAt: Long?,
    val location: String
)

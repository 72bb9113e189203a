/*
 * Defines the five azans, each with a fixed integer id, a lowercase serialized name and a display
 * label.
 */
package com.evnorex.robi_airtel_super_app.domain.alarm

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AzanId(val id: Int) {
    @SerialName("fajr")
    Fajr(801),

    @SerialName("juhr")
    Juhr(802),

    @SerialName("asr")
    Asr(803),

    @SerialName("magrib")
    Magrib(804),

    @SerialName("isha")
    Isha(805);

    fun displayName(): String {
        return when (this) {
            Fajr -> "Fazr Azan"
            Juhr -> "Durh Azan"
            Asr -> "Asar Azan"
            Magrib -> "Magrib Azan"
            Isha -> "Esha Azan"
        }
    }
}

/*
 * Lists the three azan alert kinds, which are serialized as lowercase names.
 */
package com.evnorex.robi_airtel_super_app.domain.alarm

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AzanType {
    @SerialName("full")Full,
    @SerialName("short")Short,
    @SerialName("beep")Beep
}

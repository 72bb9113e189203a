package com.evnorex.robi_airtel_super_app.data.model

import kotlinx.serialization.Serializable

/** A CSO offer the user hid, and when (epoch millis). */
@Serializable
data class HiddenCso(
    val hiddenAt: Long,
    val offerId: String?,
)

/*
 * Holds a subscriber number, a partner code and optional coordinates; both coordinates default to
 * null when not given.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.request.loyalty

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Gson sends code and lng as partnerCode and long, but kotlinx serialization ignores those
 * annotations and keeps the property names.
 */
@Serializable
data class EliteDiscountByCodeRequest(
    @SerializedName("msisdn")
    val msisdn: String?,

    @SerializedName("partnerCode")
    val code: String?,

    val lat: String? = null,

    @SerializedName("long")
    val lng: String? = null
)

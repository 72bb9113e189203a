package com.evnorex.robi_airtel_super_app.data.api.dto.request

import com.google.gson.annotations.SerializedName

/** Asks for a gift coin of the given type. */
data class ClaimGiftCoinRequest(
    @SerializedName("type") val type: String? = null,
)

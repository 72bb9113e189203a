package com.evnorex.robi_airtel_super_app.data.api.dto.request

import com.google.gson.annotations.SerializedName

/** Asks for the OTP that confirms gifting a pack to a number. */
data class PackGiftSendOtpRequest(
    @SerializedName("giftTo") val giftTo: String? = null,
)

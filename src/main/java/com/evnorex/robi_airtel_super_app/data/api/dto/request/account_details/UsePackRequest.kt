package com.evnorex.robi_airtel_super_app.data.api.dto.request.account_details

import com.google.gson.annotations.SerializedName

/** Use (1) or stop using (0) a purchased internet pack. */
data class UsePackRequest(
    @SerializedName("offerId") val offerId: String,
    @SerializedName("enabled") val enabled: Int,
    @SerializedName("purchaseSequence") val purchaseSequence: String,
)

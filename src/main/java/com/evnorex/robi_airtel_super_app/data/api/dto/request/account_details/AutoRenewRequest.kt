package com.evnorex.robi_airtel_super_app.data.api.dto.request.account_details

import com.google.gson.annotations.SerializedName

/** Auto-renew on (1) or off (0) for a purchased pack. */
data class AutoRenewRequest(
    @SerializedName("offerId") val offerId: String,
    @SerializedName("autoRenew") val autoRenew: Int,
    @SerializedName("purchaseSequence") val purchaseSequence: String,
)

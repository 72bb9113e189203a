package com.evnorex.robi_airtel_super_app.data.api.dto.request.roaming

import com.google.gson.annotations.SerializedName

/** Transfers the roaming balance of a pack. */
data class BalanceTransferRequest(
    @SerializedName("pack_id") val pack_id: String? = null,
)

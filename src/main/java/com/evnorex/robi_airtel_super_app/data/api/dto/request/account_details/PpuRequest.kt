package com.evnorex.robi_airtel_super_app.data.api.dto.request.account_details

import com.google.gson.annotations.SerializedName

/** Pay-per-use on (1) or off (0). */
data class PpuRequest(
    @SerializedName("ppuEnabled") val ppuEnabled: Int? = null,
)

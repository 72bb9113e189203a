package com.evnorex.robi_airtel_super_app.data.api.dto.request.volte

import com.google.gson.annotations.SerializedName

/** VoLTE on (1) or off (0). */
data class EnableDisableSimVoLTERequest(
    @SerializedName("enable") val enable: Int,
)

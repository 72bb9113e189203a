package com.evnorex.robi_airtel_super_app.data.api.dto.response

import com.google.gson.annotations.SerializedName

/**
 * When the network info may be sent next, in epoch seconds.
 */
data class NetworkInfoResponse(
    @SerializedName("nextSend") val nextSend: Long? = null,
)

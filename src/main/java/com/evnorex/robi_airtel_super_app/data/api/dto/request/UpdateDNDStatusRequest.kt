package com.evnorex.robi_airtel_super_app.data.api.dto.request

import com.google.gson.annotations.SerializedName

/** Turns do-not-disturb on or off. */
data class UpdateDNDStatusRequest(
    @SerializedName("enable") val enable: Boolean,
)

package com.evnorex.robi_airtel_super_app.data.api.dto.request

import com.google.gson.annotations.SerializedName

/** Header-enrichment login: the number and its token. */
data class HeLoginSubmit(
    @SerializedName("msisdn") val msisdn: String? = null,
    @SerializedName("token") val token: String? = null,
)

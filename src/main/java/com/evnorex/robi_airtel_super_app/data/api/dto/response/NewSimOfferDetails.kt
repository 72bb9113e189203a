package com.evnorex.robi_airtel_super_app.data.api.dto.response

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Button
import com.google.gson.annotations.SerializedName

/** The new-SIM offer card shown with the balance. */
data class NewSimOfferDetails(
    @SerializedName("title") val title: String? = null,
    @SerializedName("sub_title") val subTitle: String? = null,
    @SerializedName("claim_button") val button: Button? = null,
)

package com.evnorex.robi_airtel_super_app.data.api.dto.request.ebill

import com.google.gson.annotations.SerializedName
import com.evnorex.robi_airtel_super_app.data.api.dto.request.ebill.BillingAddressUpdatePayload

/** Asks for the OTP that confirms a billing-address change. */
data class BillingAddressUpdateBody(
    @SerializedName("payload") val payload: BillingAddressUpdatePayload? = null,
)

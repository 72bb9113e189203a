package com.evnorex.robi_airtel_super_app.data.api.dto.request.roaming

import com.google.gson.annotations.SerializedName

/** Roaming balance payment. */
data class PaymentInitiatorBody(
    @SerializedName("amount") val amount: Float? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("msisdn") val msisdn: String? = null,
    @SerializedName("quantity") val quantity: Int? = null,
)

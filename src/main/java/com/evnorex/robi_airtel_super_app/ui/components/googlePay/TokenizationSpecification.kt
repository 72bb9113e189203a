/*
 * Pairs the gateway parameters with a tokenization type that defaults to PAYMENT_GATEWAY; Gson
 * writes both fields.
 */
package com.evnorex.robi_airtel_super_app.ui.components.googlePay

import com.google.gson.annotations.SerializedName

data class TokenizationSpecification(
    @SerializedName("type")
    val type: String = "PAYMENT_GATEWAY",

    @SerializedName("parameters")
    val parameters: com.evnorex.robi_airtel_super_app.ui.components.googlePay.TokenizationParameters,
)

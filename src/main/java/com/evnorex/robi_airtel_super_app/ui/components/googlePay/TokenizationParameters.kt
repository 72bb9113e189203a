/*
 * Gateway name and gateway merchant id, serialized by Gson under the same JSON keys.
 */
package com.evnorex.robi_airtel_super_app.ui.components.googlePay

import com.google.gson.annotations.SerializedName

data class TokenizationParameters (
    @SerializedName("gateway")
    val gateway: String,

    @SerializedName("gatewayMerchantId")
    val gatewayMerchantId: String
)

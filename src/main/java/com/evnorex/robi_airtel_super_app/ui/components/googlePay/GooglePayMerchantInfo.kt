package com.evnorex.robi_airtel_super_app.ui.components.googlePay

import com.google.gson.annotations.SerializedName

/**
 * Merchant information sent with the Google Pay request.
 *
 * @param merchantName the name of the merchant
 * @param merchantId the Google Pay Merchant ID
 */
data class GooglePayMerchantInfo(
    @SerializedName("merchantName")
    private val merchantName: String,
    @SerializedName("merchantId")
    private val merchantId: String
)

/*
 * Models the top-level Google Pay request that Gson turns into JSON, holding API version numbers,
 * the allowed payment methods and optional transaction and merchant details.
 */
package com.evnorex.robi_airtel_super_app.ui.components.googlePay

import com.google.gson.annotations.SerializedName

/**
 * Defaults give API version 2.0; transactionInfo and merchantInfo default to null, which Gson
 * leaves out unless configured to serialize nulls.
 */
data class GooglePayRequest(
    @SerializedName("apiVersion")
    private val apiVersion: Int = 2,
    @SerializedName("apiVersionMinor")
    private val apiVersionMinor: Int = 0,
    /**
     * the allowed payment methods
     */
    @SerializedName("allowedPaymentMethods")
    private val allowedPaymentMethods: List<AllowedPaymentMethod>,
    /**
     * the transaction info
     */
    @SerializedName("transactionInfo")
    private val transactionInfo: TransactionInfo? = null,
    /**
     * information about the merchant
     */
    @SerializedName("merchantInfo")
    private val merchantInfo: GooglePayMerchantInfo? = null
)

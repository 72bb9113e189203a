/*
 * Holds the transaction part of a payment request, written by Gson under the given JSON keys. Only
 * the total price must be supplied; status, country and currency have defaults.
 */
package com.evnorex.robi_airtel_super_app.ui.components.googlePay

import com.google.gson.annotations.SerializedName

data class TransactionInfo(
    @SerializedName("totalPrice") private val totalPrice: String,
    @SerializedName("totalPriceStatus") private val totalPriceStatus: String = "FINAL",
    @SerializedName("countryCode") private val countryCode: String = "BD",
    @SerializedName("currencyCode") private val currencyCode: String = "BDT"
    )

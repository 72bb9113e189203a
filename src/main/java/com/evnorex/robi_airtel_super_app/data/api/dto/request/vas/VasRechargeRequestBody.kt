/*
 * Carries the fields of a VAS recharge request so it can be serialised by Gson or
 * kotlinx.serialization and passed between Android components as a Parcelable.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.request.vas

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * All seven fields are nullable and have no defaults, so every caller must pass each one
 * explicitly.
 */
@Parcelize
@Serializable
data class VasRechargeRequestBody(
    @SerializedName("amount")
    val amount: Int?,
    @SerializedName("savePaymentMethod")
    val savePaymentMethod: Boolean?,
    @SerializedName("paymentMethod")
    val paymentMethod: String?,
    @SerializedName("savedAccountId")
    val savedAccountId: Int?,
    @SerializedName("receiptEmail")
    val receiptEmail: String?,
    @SerializedName("migrateToPinless")
    val migrateToPinless: Boolean?,
    @SerializedName("cardToken")
    val cardToken: String?
) : Parcelable

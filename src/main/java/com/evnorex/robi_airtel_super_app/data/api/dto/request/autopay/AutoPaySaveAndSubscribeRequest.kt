/*
 * Bundles the recharge number, amount, payment method and settlement for an auto-pay
 * save-and-subscribe request, and can be parcelled between Android components.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.request.autopay

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Only rechargeMsisdn is required; the amount, payment method and settlement may be null.
 */
@Serializable
@Parcelize
data class AutoPaySaveAndSubscribeRequest(
    @SerializedName("rechargeMsisdn")
    val rechargeMsisdn: String,
    @SerializedName("rechargeAmount")
    val rechargeAmount: Int?,
    @SerializedName("paymentMethod")
    val paymentMethod: PaymentMethod?,
    @SerializedName("settlement")
    val settlement: Settlement?,
) : Parcelable

/*
 * Holds the request body for saving an auto-pay setup, where each property's JSON key matches its
 * name.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.request.autopay

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The generated Parcelable code lets the request travel in a Bundle or Intent.
 */
@Parcelize
@Serializable
data class AutoPaySaveRequest(
    @SerializedName("msisdn")
    val msisdn: String,
    @SerializedName("rechargeAmount")
    val rechargeAmount: Int,
    @SerializedName("paymentMethod")
    val paymentMethod: SavePaymentMethod,
    @SerializedName("settlement")
    val settlement: SaveSettlement
): Parcelable

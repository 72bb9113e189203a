package com.evnorex.robi_airtel_super_app.data.api.dto.response.balance_transfer

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class BalanceTransferEligibilityResponse(
    @SerializedName("maxMsisdnLimit") val maxMsisdnLimit: Float? = null,
    @SerializedName("minimumAmount") val minimumAmount: Float? = null,
    @SerializedName("fee") val fee: Float? = null,
    @SerializedName("monthlyLimit") val monthlyLimit: Float? = null,
    @SerializedName("currentMonthTransferredAmount") val currentMonthTransferredAmount: Float? = null,
    @SerializedName("dailyLimit") val dailyLimit: Float? = null,
    @SerializedName("todayTransferredAmount") val todayTransferredAmount: Float? = null,
    @SerializedName("maximumAmount") val maximumAmount: Float? = null,
) : Parcelable

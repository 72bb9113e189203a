package com.evnorex.robi_airtel_super_app.data.api.dto.response.balance_transfer

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class BalanceTransferEligibilityResponse(
    @SerializedName("maxMsisdnLimit") val maxMsisdnLimit: Int? = null,
    @SerializedName("minimumAmount") val minimumAmount: Int? = null,
    @SerializedName("fee") val fee: Int? = null,
    @SerializedName("monthlyLimit") val monthlyLimit: Int? = null,
    @SerializedName("currentMonthTransferredAmount") val currentMonthTransferredAmount: Int? = null,
    @SerializedName("dailyLimit") val dailyLimit: Int? = null,
    @SerializedName("todayTransferredAmount") val todayTransferredAmount: Int? = null,
    @SerializedName("maximumAmount") val maximumAmount: Int? = null,
    @SerializedName("denoAmount") val denoAmount: List<Int>? = null,
) : Parcelable

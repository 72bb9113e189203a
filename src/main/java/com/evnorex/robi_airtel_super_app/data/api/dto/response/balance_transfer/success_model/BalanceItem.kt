package com.evnorex.robi_airtel_super_app.data.api.dto.response.balance_transfer.success_model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class BalanceItem(
    @SerializedName("msisdn") val msisdn: String? = null,
    @SerializedName("amount") val amount: Float? = null,
    @SerializedName("serviceFee") val serviceFee: Float? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
) : Parcelable

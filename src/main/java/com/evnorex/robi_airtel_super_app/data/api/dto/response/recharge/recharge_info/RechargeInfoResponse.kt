package com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class RechargeInfoResponse(
    @SerializedName("minRechargeAmount") val minRechargeAmount: Float? = null,
    @SerializedName("methods") val methods: List<Method?>? = null,
    @SerializedName("savedMethods") val savedMethods: List<SavedMethod?>? = null,
    @SerializedName("maxAllowedRechargeNumber") val maxAllowedRechargeNumber: Int? = null,
    @SerializedName("bkashPinlessBanner") val bkashPinlessBanner: String? = null,
    /** Suggested recharge amounts. */
    @SerializedName("amount") val amount: List<Int>? = null,
    @SerializedName("pinlessTitle") val pinlessTitle: String? = null,
    @SerializedName("minPaybillAmount") val minPaybillAmount: Int? = null,
    @SerializedName("maxPaybillAmount") val maxPaybillAmount: Int? = null,
) : Parcelable

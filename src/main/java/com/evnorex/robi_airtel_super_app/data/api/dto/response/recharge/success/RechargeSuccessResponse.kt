package com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.success

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class RechargeSuccessResponse(
    @SerializedName("invoiceUrl") val invoiceUrl: String? = null,
    @SerializedName("paymentStatus") val paymentStatus: String? = null,
    @SerializedName("totalAmount") val totalAmount: Float? = null,
    @SerializedName("rechargeList") val rechargeList: List<Recharge?>? = null,
) : Parcelable

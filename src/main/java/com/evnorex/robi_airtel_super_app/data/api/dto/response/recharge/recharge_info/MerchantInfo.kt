package com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class MerchantInfo(
    @SerializedName("gateway") val gateway: String? = null,
    @SerializedName("gatewayMerchantId") val gatewayMerchantId: String? = null,
    @SerializedName("merchantName") val merchantName: String? = null,
    @SerializedName("merchantId") val merchantId: String? = null,
) : Parcelable

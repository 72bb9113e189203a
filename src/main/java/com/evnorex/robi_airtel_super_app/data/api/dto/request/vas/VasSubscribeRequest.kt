package com.evnorex.robi_airtel_super_app.data.api.dto.request.vas

import com.google.gson.annotations.SerializedName
import com.evnorex.robi_airtel_super_app.data.api.dto.request.vas.VasRechargeRequestBody

/** Subscribes a value-added service pack, paid from balance or by recharge. */
data class VasSubscribeRequest(
    @SerializedName("packageId") val packageId: Int? = null,
    @SerializedName("subscribe") val subscribe: Boolean? = null,
    @SerializedName("networkType") val networkType: String? = null,
    @SerializedName("serviceId") val serviceId: Int? = null,
    @SerializedName("isRenewable") val isRenewable: Boolean? = null,
    @SerializedName("price") val price: Float? = null,
    @SerializedName("payType") val payType: String? = null,
    @SerializedName("recharge") val recharge: VasRechargeRequestBody? = null,
)

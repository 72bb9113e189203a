package com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_offer

import com.google.gson.annotations.SerializedName
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.Rechargetype

/** Asks which offer a recharge amount unlocks for a number. */
data class RechargeOfferRequest(
    @SerializedName("amount") val amount: Int? = null,
    @SerializedName("msisdn") val msisdn: String? = null,
    @SerializedName("isMsisdnChange") val isMsisdnChange: Boolean? = null,
    @SerializedName("rechargeType") val rechargeType: Rechargetype? = null,
    @SerializedName("dueAmount") val dueAmount: Float? = null,
)

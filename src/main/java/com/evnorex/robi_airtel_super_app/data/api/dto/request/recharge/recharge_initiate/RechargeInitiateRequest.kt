package com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** A payment: the recharge lines, the method (or a saved one) and the paying number. */
@Serializable
@Parcelize
data class RechargeInitiateRequest(
    @SerializedName("breakdown") val breakdown: List<Breakdown>? = null,
    @SerializedName("paymentMethod") val paymentMethod: String? = null,
    @SerializedName("payingMsisdn") val payingMsisdn: String? = null,
    @SerializedName("saveMethod") val saveMethod: Boolean? = null,
    @SerializedName("savedMethodId") val savedMethodId: Int? = null,
    @SerializedName("isTokenized") val isTokenized: Boolean? = null,
    @SerializedName("offerId") val offerId: String? = null,
    @SerializedName("cardToken") val cardToken: String? = null,
    @SerializedName("actualAmount") val actualAmount: Int? = null,
    @SerializedName("amount") val amount: Int? = null,
    @SerializedName("phone") val phone: String? = null,
) : Parcelable

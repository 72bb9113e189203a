package com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Answer to a payment initiation: responseType "redirect" sends the user to redirectUrl, and the
 * gateway returns to one of the success/failed/cancel URLs; "direct" needs no gateway.
 */
@Serializable
@Parcelize
data class RechargeInitiateResponse(
    @SerializedName("cancelUrl") val cancelUrl: String? = null,
    @SerializedName("failedUrl") val failedUrl: String? = null,
    @SerializedName("invoiceId") val invoiceId: String? = null,
    @SerializedName("redirectUrl") val redirectUrl: String? = null,
    @SerializedName("responseType") val responseType: String? = null,
    @SerializedName("successUrl") val successUrl: String? = null,
) : Parcelable

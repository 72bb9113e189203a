package com.evnorex.robi_airtel_super_app.data.api.dto.response.vas

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class VasSubscribeInitiateResponse(
    @SerializedName("invoiceId") val invoiceId: String? = null,
    @SerializedName("responseType") val responseType: String? = null,
    @SerializedName("redirectUrl") val redirectUrl: String? = null,
    @SerializedName("successUrl") val successUrl: String? = null,
    @SerializedName("failedUrl") val failedUrl: String? = null,
    @SerializedName("cancelUrl") val cancelUrl: String? = null,
    // The subscription status (success page): what was subscribed and until when.
    @SerializedName("title") val title: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("vasItem") val vasItem: VasItem? = null,
    @SerializedName("vasPackage") val vasPackage: VasPack? = null,
    @SerializedName("renewOn") val renewOn: String? = null,
) : Parcelable

package com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.suggestion

import android.os.Parcelable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class RechargeSpecificOfferResponse(
    @SerializedName("items") val items: List<Offer?>? = null,
    @SerializedName("maximumItemCount") val maximumItemCount: Int? = null,
    @SerializedName("defaultOffersId") val defaultOffersId: String? = null,
    @SerializedName("title") val title: String? = null,
) : Parcelable

package com.evnorex.robi_airtel_super_app.data.api.dto.response.loyalty

import android.os.Parcelable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Packs offered to Elite members (fields as EliteLandingViewModel reads them). */
@Serializable
@Parcelize
data class LoyaltyOfferResponse(
    @SerializedName("items") val items: List<Offer?>? = null,
) : Parcelable

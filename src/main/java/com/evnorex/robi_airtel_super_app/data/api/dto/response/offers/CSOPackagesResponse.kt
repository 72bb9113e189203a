package com.evnorex.robi_airtel_super_app.data.api.dto.response.offers

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Packs suggested after the last purchase (readers map each item with PackData.fromOffer). */
@Serializable
@Parcelize
data class CSOPackagesResponse(
    @SerializedName("items") val items: List<Offer?>? = null,
) : Parcelable

/*
 * Holds one recharge offer's ID, provider, title and amount, mapped by Gson and also generated as
 * kotlinx-serializable and Parcelable so it can travel in a Bundle.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_offer

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so a JSON reply missing a key leaves that property null instead
 * of failing.
 */
@Serializable
@Parcelize
data class OfferInfo(
    @SerializedName("offerId")
    val offerId: String? = null,
    @SerializedName("offerProvider")
    val offerProvider: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("amount")
    val amount: Float? = null
) : Parcelable

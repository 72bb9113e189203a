/*
 * Wraps the purchased pack list and the rate cutter read from a response's JSON, and is parcelable
 * for passing between Android components.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.pack.purchased_pack

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Gson fills purchasedPacks from the items key, and the list and each of its entries may be null.
 */
@Serializable
@Parcelize
data class PurchasedPackResponse(
    @field:SerializedName("items")
    val purchasedPacks: List<Offer?>?,
    @field:SerializedName("rateCutter")
    val rateCutter: RateCutter?
) : Parcelable

/*
 * Carries a pack's price fields as the server sends them and derives display text from them: isUsd
 * reads unit, displayUnit picks the symbol from isUsd, and totalPriceString joins that symbol to
 * totalPrice.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.common

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Price of a pack; unit is "usd" for dollar packs, otherwise taka.
 */
@Parcelize
@Serializable
data class Price(
    @SerialName("total_price") @SerializedName("total_price") val totalPrice: Float? = null,
    @SerialName("offer_price") @SerializedName("offer_price") val offerPrice: Float? = null,
    @SerialName("regular_price") @SerializedName("regular_price") val regularPrice: Float? = null,
    @SerializedName("unit") val unit: String? = null,
    @SerializedName("tax") val tax: Float? = null,
    @SerializedName("cashback") val cashback: Float? = null,
    @SerialName("show_cashback") @SerializedName("show_cashback") val showCashBack: Int? = null,
    @SerialName("unit_price") @SerializedName("unit_price") val unitPrice: Float? = null,
    @SerializedName("quantity") val quantity: Int? = null,
) : Parcelable {
    /**
     * Derived properties are marked IgnoredOnParcel so Parcelize writes only the constructor
     * fields; the match on "usd" is case-sensitive, so "USD" counts as taka.
     */
    @IgnoredOnParcel
    val isUsd: Boolean
        get() = unit == "usd"

    /**
     * Any unit other than "usd", including null, shows the taka sign.
     */
    @IgnoredOnParcel
    val displayUnit: String
        get() = if (isUsd) "$" else "\u09f3"

    /** The total price as shown next to an add-on: unit and amount, whole amounts without decimals ("৳ 20", "৳ 12.5"). */
    @IgnoredOnParcel
    val totalPriceString: String
        get() = totalPrice?.let { "$displayUnit ${if (it % 1f == 0f) it.toInt() else it}" }.orEmpty()
}

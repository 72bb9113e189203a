/*
 * Carries card details from a roaming payment response: Gson fills each nullable field from its
 * same-named JSON key, and Parcelize lets the object pass between Android components.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.payment

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class CardInfo(
    @SerializedName("bin")
    val bin: String?,
    @SerializedName("cardBrand")
    val cardBrand: CardBrand?,
    @SerializedName("masked")
    val masked: String?,
    @SerializedName("tail")
    val tail: String?
): Parcelable {
    /**
     * Prints all four fields as they are, including bin and masked.
     */
    override fun toString(): String {
        return "CardInfo(bin=$bin, cardBrand=$cardBrand, masked=$masked, tail=$tail)"
    }
}

/*
 * Carries one conversion rate for the whole response and the list of packs. Both classes are
 * Parcelable, and every field defaults to null, so a key absent from the JSON reads as null.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.transfer

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** The packs that move main balance into roaming balance (fields as TransferViewModel reads them). */
@Serializable
@Parcelize
data class BalanceTransferResponse(
    @SerializedName("conversionRate") val conversionRate: Float? = null,
    @SerializedName("items") val items: List<Item?>? = null,
) : Parcelable {
    /**
     * One pack. The list type allows null entries, so any reader of items must handle them.
     */
    @Serializable
    @Parcelize
    data class Item(
        @SerializedName("id") val id: Int? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("price") val price: Int? = null,
        @SerializedName("balance") val balance: Int? = null,
    ) : Parcelable
}

/*
 * Maps the top-level JSON reply to a pack purchase as Gson parses it. Every field is nullable, and
 * type is declared Any so Gson keeps whatever JSON value arrives.
 */
package net.solroza.airtelsc.model.pack_purchase_success

import com.google.gson.annotations.SerializedName

data class PackPurchaseSuccessResponse(
    @SerializedName("additional_status")
    val additionalStatus: String?,

    @SerializedName("detail")
    val detail: String?,

    @SerializedName("extra")
    val extra: Extra?,

    @SerializedName("reason")
    val reason: String?,

    @SerializedName("status")
    val status: Int?,

    @SerializedName("success")
    val success: Boolean?,

    @SerializedName("type")
    val type: Any?
)

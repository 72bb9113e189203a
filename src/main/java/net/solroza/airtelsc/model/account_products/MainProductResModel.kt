/*
 * Top-level Gson target for the account products response; count and total sit beside the
 * `_embedded` products and `_links` objects, each nullable.
 */
package net.solroza.airtelsc.model.account_products

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MainProductResModel(

    @Expose
    @SerializedName("count")
    val count: Int?,

    @Expose
    @SerializedName("total")
    val total: Int?,

    @Expose
    @SerializedName("_embedded")
    val embedded: Embedded?,

    @Expose
    @SerializedName("_links")
    val links: Links?
)

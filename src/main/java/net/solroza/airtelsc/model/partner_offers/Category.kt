/*
 * Holds one category that Gson reads from the JSON keys key, label and order; any absent key
 * leaves its field null.
 */
package net.solroza.airtelsc.model.partner_offers

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Category(
    @SerializedName("key")
    @Expose
    val key: String? = null,
    @SerializedName("label")
    @Expose
    val label: String? = null,
    @SerializedName("order")
    @Expose
    val order: Int? = null
)

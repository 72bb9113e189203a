/*
 * Wraps the `_links` JSON object, holding only its nullable `self` link.
 */
package net.solroza.airtelsc.model.account_products

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Links(

    @Expose
    @SerializedName("self")
    val self: Self?
)

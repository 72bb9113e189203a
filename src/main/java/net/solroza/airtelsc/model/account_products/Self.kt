/*
 * Holds the `href` string of a `self` link; null when the key is absent.
 */
package net.solroza.airtelsc.model.account_products

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Self(

    @Expose
    @SerializedName("href")
    val href: String?
)

/*
 * Wraps the `_embedded` JSON object: the product list plus a product type, either one null when
 * absent.
 */
package net.solroza.airtelsc.model.account_products

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Embedded(

    @Expose
    @SerializedName("account_products")
    val accountProducts: List<AccountProduct>?,

    @Expose
    @SerializedName("product_type")
    val productType: String?
)

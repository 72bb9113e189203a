/*
 * Holds the product list that a MigrateProduct reply carries under its _embedded key.
 */
package net.solroza.airtelsc.model.product_migration_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Embedded(
    @Expose
    @SerializedName("airtel_products")
    var airtelProducts: List<AirtelProduct>? = null
)

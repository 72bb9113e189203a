/*
 * Top-level product-migration reply: count and total are read as integers, and the underscored
 * _embedded key maps to the embedded property.
 */
package net.solroza.airtelsc.model.product_migration_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MigrateProduct(
    @Expose
    @SerializedName("count")
    var count: Int? = null,
    @Expose
    @SerializedName("total")
    var total: Int? = null,
    @Expose
    @SerializedName("_embedded")
    var embedded: Embedded? = null
)

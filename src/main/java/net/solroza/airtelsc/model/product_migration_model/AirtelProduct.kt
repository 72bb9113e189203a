/*
 * Describes one product in a product-migration listing, mapping snake_case JSON keys to camelCase
 * properties; Embedded holds a list of these inside MigrateProduct.
 */
package net.solroza.airtelsc.model.product_migration_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so Kotlin also generates a no-argument constructor, and a key
 * missing from the JSON leaves its property null; rechargeAmount is the only numeric one.
 */
data class AirtelProduct(
    @Expose
    @SerializedName("product_name")
    var productName: String? = null,
    @Expose
    @SerializedName("ups")
    var ups: String? = null,
    @Expose
    @SerializedName("recharge_amount")
    var rechargeAmount: Double? = null,
    @Expose
    @SerializedName("on_net")
    var onNet: String? = null,
    @Expose
    @SerializedName("off_net")
    var offNet: String? = null,
    @Expose
    @SerializedName("pulse")
    var pulse: String? = null,
    @Expose
    @SerializedName("validity")
    var validity: String? = null,
    @Expose
    @SerializedName("image_path")
    var imagePath: String? = null,
    @Expose
    @SerializedName("recharge_dialer")
    var rechargeDialer: String? = null,
    @Expose
    @SerializedName("community")
    var community: String? = null
)
